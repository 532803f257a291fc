/*
 * Lock screen started for a result. It unlocks by fingerprint, by PIN, or by either, depending on
 * the static STATUS set by the three start methods. A PIN is accepted when its MD5 hex matches
 * PASS_MD5. Fingerprint events arrive through the FingerLockManager callbacks. Success returns
 * RESULT_OK, and a third failed scan returns RESULT_CANCELED. A start method must set the static
 * fields before launch, because onCreate reads them.
 */
package com.allero.lock;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.allero.basework.BaseActivity;
import com.allero.basework.util.LogUtil;
import com.ralsadex.pininputview.PinInputView;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class LockActivity extends BaseActivity implements FingerLockResultCallback {

    /**
     * 0 指纹密码
     * 1 密码
     * 2 指纹和密码都可以
     */
    public static int STATUS;

    public static final String TAG = LockActivity.class.getSimpleName();
    // fingerlock will need a key name to store the secret key in the Android KeyStore
    public static final String KEY_NAME = "lock";

    // pin password
    public static String PASS_MD5 = "";
    private FingerLockManager mFingerLockManager;
    /**
     * Counts failed scans (error type 1) for this instance only.
     */
    private int errorCount = 0;
    public static Intent intent;

    /**
     * Returns lowercase hex, two characters per byte, 32 characters in all. A null or empty
     * password returns "". For example, byte 0x0A gives "a", which is padded to "0a", and byte -1
     * gives 255 after masking, which is "ff".
     */
    public static String md5(String password) {
        if (TextUtils.isEmpty(password)) return "";
        try {
            //获取md5实例对象
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            byte[] bytes = messageDigest.digest(password.getBytes());
            String result = "";
            for (byte b : bytes) {
                int temp = b & 0xFF;
                String s = Integer.toHexString(temp);
                if (s.length() == 1) {
                    result += "0" + s;
                } else {
                    result += s;
                }
            }
            return result;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static void startByOnlyFinger(Activity activity, int requestCode) {
        STATUS = 0;
        activity.startActivityForResult(new Intent(activity, LockActivity.class), requestCode);
    }

    public static void startByOnlyPin(Activity activity, String md5, int requestCode) {
        STATUS = 1;
        PASS_MD5 = md5;
        activity.startActivityForResult(new Intent(activity, LockActivity.class), requestCode);
    }

    public static void startByAll(Activity activity, String md5, int requestCode) {
        STATUS = 2;
        PASS_MD5 = md5;
        activity.startActivityForResult(new Intent(activity, LockActivity.class), requestCode);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set the layout
        setContentView(LockLayouts.activityLock);
        // PIN-only mode never creates a manager, so no fingerprint callbacks arrive in that mode.
        if (STATUS != 1) {
            // Create the FingerLock manager with this activity as callback and the key name
            mFingerLockManager = FingerLock.initialize(this, KEY_NAME);
        }

        LogUtil.log(TAG, "onCreate");

        switch (STATUS) {
            // Fingerprint-only mode keeps the layout as it is.
            case 0:
                break;
            case 1:
                findViewById(LockIds.fingerprintView).setVisibility(View.GONE);
                findViewById(LockIds.pinInputView).setVisibility(View.VISIBLE);
                break;
            case 2:
                // In mode 2 this button lets the user move from the fingerprint view to PIN entry.
                findViewById(LockIds.switchToPinButton).setVisibility(View.VISIBLE);
                findViewById(LockIds.switchToPinButton).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        findViewById(LockIds.pinInputView).setVisibility(View.VISIBLE);
                        findViewById(LockIds.fingerprintView).setVisibility(View.GONE);
                    }
                });
                break;
        }
        PinInputView pinInputView = findViewById(LockIds.pinInputView);
        pinInputView.setOnPinCompleteListener(new PinInputView.OnPinCompleteListener() {
            @Override
            public void onPinComplete(String pin) {
                // An empty PASS_MD5 never matches, so a PIN cannot unlock without a stored hash.
                if (!PASS_MD5.isEmpty() && md5(pin).equals(PASS_MD5)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setResult(RESULT_OK);
                            finish();
                        }
                    });
                } else {
                    // A wrong PIN shakes the view and clears it. PIN attempts have no limit.
                    pinInputView.shake();
                    pinInputView.reset();
                }
            }
        });
    }

    @Override
    public void onFingerLockReady() {
        // Scanning begins only once the manager reports that it is ready.
        mFingerLockManager.start();
    }

    @Override
    public void onFingerLockScanning(boolean started) {
    }

    @Override
    public void onFingerLockAuthenticationSucceeded() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onFingerLockError(int errorType, Exception errorException) {
        switch (errorType) {
            case 0:
                // In modes that allow a PIN, this error switches the screen to PIN entry instead
                // of closing it.
                if (STATUS == 0) {
                    // No sensor or nothing enrolled leaves nothing to check, so the lock opens; an
                    // error from a usable sensor (timeout, lockout) does not unlock.
                    setResult(mFingerLockManager.isAvailable() ? RESULT_CANCELED : RESULT_OK);
                    finish();
                } else {
                    findViewById(LockIds.pinInputView).setVisibility(View.VISIBLE);
                    findViewById(LockIds.fingerprintView).setVisibility(View.GONE);
                }
                break;
            case 1:
                LogUtil.log(TAG, "errorType = " + errorType + "   errorMsg = " + errorException.getMessage() + "   stack =>" + Log.getStackTraceString(new Throwable()));
                //认证失败3次后提示并退出
                if (++errorCount == 3) {
                    Toast.makeText(this, "失败" + errorCount + "次退出应用", Toast.LENGTH_SHORT).show();
                    setResult(RESULT_CANCELED);
                    finish();
                }else {
                    Toast.makeText(this, "失败" + errorCount + "次", Toast.LENGTH_SHORT).show();
                }

                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        try {
            mFingerLockManager.stop();
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The null check covers PIN-only mode, where no manager was created.
        if (mFingerLockManager != null) {
            mFingerLockManager.start();
        }
    }
}
