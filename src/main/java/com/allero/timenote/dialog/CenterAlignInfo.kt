/*
 * Holds the texts and drawable shown by CenterAlignFragment, made Serializable to fit in a Bundle.
 */
package com.allero.timenote.dialog

import androidx.annotation.DrawableRes

import java.io.Serializable

data class CenterAlignInfo(
    val title: String, val desc: String,
    @DrawableRes var resId: Int,
    var actionText: String
) : Serializable
