/*
 * Declares LocationProvider, whose getLocation method has an empty body and returns nothing.
 */
package com.allero.timenote.business.location.provider

class LocationProvider {

    fun getLocation() {
    }
}
