/*
 * The single shared instance runs the primary locator and, if it fails, runs the fallback with the
 * caller's listener. It keeps whichever locator is running in current, so stopLocation stops that
 * one. init must come first and keeps only the application context.
 */
package com.allero.location

import android.content.Context
import com.allero.location.model.LocationInfo

/**
 * One place the app asks for its location. The primary locator is asked first; when it fails, the
 * fallback answers.
 */
class LocationManager private constructor() {
    private var context: Context? = null
    private var primary: LocationFactory.Locator? = null
    private var fallback: LocationFactory.Locator? = null
    private var current: LocationFactory.Locator? = null

    fun init(context: Context, primary: LocationFactory.Locator, fallback: LocationFactory.Locator) {
        this.context = context.applicationContext
        this.primary = primary
        this.fallback = fallback
    }

    fun getLocation(listener: LocationListner) {
        val ctx = context
        val first = primary
        if (ctx == null || first == null) {
            // Before init both are null, so the request fails with -1 and no locator runs.
            listener.onFailed(-1, "LocationManager is not initialised")
            return
        }
        current = first
        first.start(ctx, object : LocationListner {
            override fun onLocation(locationInfo: LocationInfo?) = listener.onLocation(locationInfo)

            override fun onFailed(errorCode: Int, errorMsg: String?) {
                // Without a fallback, the primary's error reaches the caller unchanged; the
                // fallback's own errors also go straight to the caller.
                val second = fallback ?: return listener.onFailed(errorCode, errorMsg)
                current = second
                second.start(ctx, listener)
            }
        })
    }

    fun stopLocation() {
        current?.stop()
        current = null
    }

    companion object {
        private val instance = LocationManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
