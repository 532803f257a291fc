package com.allero.basead

/**
 * A launch screen that shows an ad network's splash ad. The extras it reads are named in
 * AdConstant.
 */
interface AdApi {
    fun initAndShowLaunchAd()
}
