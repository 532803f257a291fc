/*
 * Holds resource ids for one row's name, icon and description.
 */
package com.allero.timenote.business.charge.adapter

data class ChargeRightInfo(
    var nameResId: Int,
    var iconResId: Int,
    var descResId: Int
)
