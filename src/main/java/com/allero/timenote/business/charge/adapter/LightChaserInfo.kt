/*
 * Name, description and icon resource ids; field order differs from ChargeRightInfo.
 */
package com.allero.timenote.business.charge.adapter

data class LightChaserInfo(
    var nameResId: Int,
    var descResId: Int,
    var iconResId: Int
)
