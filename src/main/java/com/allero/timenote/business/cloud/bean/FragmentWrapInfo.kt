/*
 * Pairs a Fragment with a name that defaults to an empty string.
 */
package com.allero.timenote.business.cloud.bean

import androidx.fragment.app.Fragment

data class FragmentWrapInfo(var fragment: Fragment,var name:String="")
