/*
 * Fetches the device location for the editor when the location setting is on. It asks for fine
 * location permission first, then reports through the success or failed callback. Settings off, a
 * denied permission or a null location end the request without calling either callback.
 */
package com.allero.timenote.business.editor.helper

import android.Manifest
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.allero.location.LocationListner
import com.allero.location.LocationManager
import com.allero.location.model.LocationInfo
import com.allero.permission.PermissionHelper
import com.allero.timenote.R
import com.allero.timenote.business.setting.constant.SettingProvider

class LocationHelper {

    fun requestLocation(
        activity: FragmentActivity,
        success: (locationInfo: LocationInfo) -> Unit,
        failed: (errorCode: Int, errorMsg: String) -> Unit
    ) {

        if (!SettingProvider.isLocationShow()) {
            return
        }

        var permission = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)

        PermissionHelper(activity).requestPermission(
            object : PermissionHelper.Callback {
                override fun onPermissionResult(allGranted: Boolean) {

                    if (!allGranted) {
                        return
                    }

                    LocationManager.getInstance().getLocation(object : LocationListner {

                        override fun onLocation(locationInfo: LocationInfo?) {
                            // A null result is ignored and location is not stopped here, so a
                            // later result can still arrive.
                            if (locationInfo == null) {
                                return;
                            }
                            // Location is stopped before success runs, on the first non-null
                            // result.
                            LocationManager.getInstance().stopLocation()
                            success.invoke(locationInfo)
                        }

                        override fun onFailed(errorCode: Int, errorMsg: String?) {
                            // When the activity is destroyed, neither failed nor the toast runs.
                            if (activity.isDestroyed) {
                                return;
                            }
                            // failed runs on whatever thread delivers the error; a null errorMsg
                            // becomes the text "null".
                            failed.invoke(errorCode, errorMsg.toString())
                            // The toast is posted to the UI thread because the error may arrive on
                            // another thread.
                            activity.runOnUiThread {
                                Toast.makeText(
                                    activity,
                                    activity.getString(R.string.get_location_failed) + errorMsg,
                                    Toast.LENGTH_SHORT
                                )
                                    .show()
                            }
                        }

                    })
                }

            },
            permission
        )
    }

}
