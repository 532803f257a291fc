/*
 * Logs each splash-ad event under one tag and does nothing else; it is open so callers can
 * subclass it and override only the events they act on.
 */
package com.allero.tencentad

import android.util.Log
import com.qq.e.ads.splash.SplashADListener
import com.qq.e.comm.util.AdError

open class DefaultADListener : SplashADListener{

    companion object{
        const val TAG = "DefaultADListener"
    }

    override fun onADDismissed() {
        Log.d(TAG, "onADDismissed")
    }

    /**
     * adError may be null and is then logged as "null".
     */
    override fun onNoAD(adError: AdError?) {
        Log.d(TAG, "onNoAD $adError")
    }

    override fun onADPresent() {
        Log.d(TAG, "onADPresent")
    }

    override fun onADClicked() {
        Log.d(TAG, "onADClicked")
    }

    override fun onADTick(tick: Long) {
        Log.d(TAG, "onADTick $tick")
    }

    override fun onADExposure() {
        Log.d(TAG, "onADExposure")
    }

    override fun onADLoaded(loadTime: Long) {
        Log.d(TAG, "onADLoaded $loadTime")
    }
}
