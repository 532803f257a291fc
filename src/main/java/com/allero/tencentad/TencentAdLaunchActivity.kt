/*
 * Shows a splash ad set up entirely by intent extras, then moves on to another activity. onCreate
 * sets the layout and calls initAndShowLaunchAd. That method reads the app id, placement id,
 * optional icon and name, initializes TencentAd and fetches the ad into the container. Both
 * dismissal and no-ad lead to startEnterActivity, which opens the class named by the enter extras
 * and finishes this screen.
 */
package com.allero.tencentad

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.allero.basead.AdApi
import com.allero.basead.AdConstant
import com.qq.e.ads.splash.SplashAD
import com.qq.e.comm.util.AdError

class TencentAdLaunchActivity : AppCompatActivity(), AdApi {
    companion object{
        const val TAG="TencentAdLaunchActivity"
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tencent_ad_launch)
        initAndShowLaunchAd()
    }


    override fun initAndShowLaunchAd() {

        val appId = intent.getStringExtra(AdConstant.AppIdKey).orEmpty()

        val launchId = intent.getStringExtra(AdConstant.LaunchKey).orEmpty()

        // -1 marks a missing icon extra; the layout's icon then stays as it is.
        val iconId = intent.getIntExtra(AdConstant.LaunchIcon, -1)
        val name = intent.getStringExtra(AdConstant.LaunchName)

        // Both ids are required; a missing or empty extra makes onCreate throw a RuntimeException.
        if(launchId.isEmpty()){
            throw  RuntimeException("Launch Ad id can not be null")
        }

        if (appId.isEmpty()) {
            throw RuntimeException("appId can not be null")
        }
        if (iconId != -1) {
            findViewById<ImageView>(R.id.icon_iv).setImageResource(iconId)
        }

        if (!TextUtils.isEmpty(name)) {
            findViewById<TextView>(R.id.name_tv).text = name
        }

        TencentAd.initAD(baseContext, appId)

        SplashAD(this, launchId,
            object : DefaultADListener() {
                override fun onADDismissed() {
                    super.onADDismissed()
                    startEnterActivity()
                    Log.d(TAG, "onADDismissed")
                }
                // Moving on even without an ad means a failed load never leaves the user stuck on
                // this screen.
                override fun onNoAD(adError: AdError?) {
                    super.onNoAD(adError)
                    adError?.let {
                        Log.e(
                            TAG,
                            "onNoAD errorCode = ${it.errorCode} errorMsg = ${it.errorMsg}"
                        )
                    }
                    startEnterActivity()
                }
            })
            .fetchAndShowIn(findViewById<LinearLayout>(R.id.id_container_lin_layout))


    }

    private fun startEnterActivity() {
        val enterIntent = Intent()
        // Both enter extras are required; if either one is missing, a NullPointerException is
        // thrown here, only after the ad has ended.
        val enterPackage = intent.getStringExtra(AdConstant.EnterPackageName)!!
        val enterClazz = intent.getStringExtra(AdConstant.EnterActivityKey)!!
        enterIntent.setClassName(enterPackage, enterClazz)
        startActivity(enterIntent)
        // Finishing takes this screen off the back stack, so Back does not return to the ad.
        finish()
    }

}
