// Plain stand-in for the Tencent ads SDK (an ad service), written for this project.
package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

public interface SplashADListener {
    void onADDismissed();

    void onNoAD(AdError adError);

    void onADPresent();

    void onADClicked();

    void onADTick(long tick);

    void onADExposure();

    void onADLoaded(long loadTime);
}
