/*
 * Creates the Baidu-backed recognizer, returned through the ASRApi interface type.
 */
package com.allero.asr;

public class ASRFactory {
    public static ASRApi createBaiduASR() {
        return new BaiduASR();
    }
}
