/*
 * Builds the two locators that LocationManager chains. The AMap one reports failure -1 at once.
 * The system one picks the first enabled provider, network before GPS, answers with the last known
 * fix if there is one, and otherwise subscribes to updates until stop. Each fix becomes a
 * LocationInfo with a geocoded address or, failing that, its coordinates.
 */
package com.allero.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.os.Looper
import com.allero.location.model.LocationInfo
import android.location.LocationManager as SystemLocationManager

object LocationFactory {

    /** A source of locations that LocationManager starts and stops. */
    interface Locator {
        fun start(context: Context, listener: LocationListner)

        fun stop()
    }

    /**
     * The AMap location service is not reachable here: this stand-in finds nothing and reports a
     * failure, so LocationManager falls back to the system locator.
     */
    @JvmStatic
    fun createAmap(): Locator = object : Locator {
        override fun start(context: Context, listener: LocationListner) =
            listener.onFailed(-1, "AMap location is not available")

        override fun stop() {}
    }

    /** The platform's location service: the last known fix, else the next one. */
    @JvmStatic
    fun createSystem(): Locator = SystemLocator()

    private class SystemLocator : Locator {
        private var manager: SystemLocationManager? = null
        private var updates: LocationListener? = null

        @SuppressLint("MissingPermission")
        override fun start(context: Context, listener: LocationListner) {
            val lm = context.getSystemService(Context.LOCATION_SERVICE) as SystemLocationManager
            val provider = listOf(SystemLocationManager.NETWORK_PROVIDER, SystemLocationManager.GPS_PROVIDER)
                .firstOrNull { lm.isProviderEnabled(it) }
                ?: return listener.onFailed(-2, "no location provider is enabled")
            try {
                val last = lm.getLastKnownLocation(provider)
                // A cached fix answers once and returns without registering for updates.
                if (last != null) return listener.onLocation(toInfo(context, last))
                val updateListener = LocationListener { listener.onLocation(toInfo(context, it)) }
                manager = lm
                updates = updateListener
                // Zero interval and zero distance pass on every fix the provider sends, on the
                // main thread, until stop; the listener can therefore be called many times.
                lm.requestLocationUpdates(provider, 0L, 0f, updateListener, Looper.getMainLooper())
            } catch (e: SecurityException) {
                // Thrown when the location permission is missing; reported as -3 with its message.
                listener.onFailed(-3, e.message)
            }
        }

        override fun stop() {
            updates?.let { manager?.removeUpdates(it) }
            updates = null
        }

        private fun toInfo(context: Context, location: Location) = LocationInfo().apply {
            latitude = location.latitude
            longitude = location.longitude
            accuracy = location.accuracy
            val address = try {
                Geocoder(context).getFromLocation(latitude, longitude, 1)?.firstOrNull()
            } catch (e: Exception) {
                null
            }
            city = address?.locality
            district = address?.subLocality
            // Without a geocoded line, the address is the coordinates to five decimals, e.g.
            // 31.2304167, 121.4737 gives "31.23042, 121.47370".
            this.address = address?.getAddressLine(0) ?: String.format("%.5f, %.5f", latitude, longitude)
        }
    }
}
