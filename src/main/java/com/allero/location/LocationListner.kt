package com.allero.location

import com.allero.location.model.LocationInfo

/**
 * Answers of one location request: a location, or an error code with its message.
 */
interface LocationListner {
    fun onLocation(locationInfo: LocationInfo?)

    fun onFailed(errorCode: Int, errorMsg: String?)
}
