/*
 * Signs the user in by sending an AuthClient request and trading the returned code for a PayLoad
 * through ApiClient's login call, then finishes with RESULT_OK. refreshUser is the step shared by
 * this flow and the static loginAndRefresh. It writes the user as JSON to preferences under
 * "key_user" and also sets it on AppSession, so both stores hold the same user. AuthClient is
 * initialised in onCreate, before any click can send a request.
 */
package com.allero.timenote.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allero.basework.util.PreferenceHelper;
import com.allero.basework.BaseActivity;
import com.allero.timenote.NoteApplication;
import com.allero.timenote.data.AppSession;
import com.allero.timenote.api.ApiClient;
import com.allero.timenote.R;
import com.allero.timenote.model.PayLoad;
import com.allero.timenote.model.UserInfo;
import com.social.auth.ApiCallback;
import com.social.auth.AuthClient;

import io.reactivex.functions.Consumer;

public class LoginActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = LoginActivity.class.getSimpleName();
    @BindView(R.id.welcome_tv)
    TextView welcomeTv;
    @BindView(R.id.desc_tv)
    TextView descTv;
    @BindView(R.id.login_btn)
    Button loginBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        loginBtn.setOnClickListener(this);
        // Must run before onClick calls sendRequest on the same singleton.
        AuthClient.getInstance().init(getApplicationContext());
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.login_btn) {
            AuthClient.getInstance().sendRequest(new ApiCallback<String>() {
                @Override
                public void onSuccess(String code) {
                    // Trades the AuthClient code for the user. If this call fails, a toast shows
                    // the login_failed text with the throwable's text appended, and the activity
                    // stays open.
                    ApiClient.downY().login(code).subscribe(payLoad -> {
                        onLoginAccepted(payLoad);
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            Toast.makeText(LoginActivity.this, getString(R.string.login_failed) + throwable.toString(), Toast.LENGTH_LONG).show();
                        }
                    });
                }

                private void onLoginAccepted(PayLoad payLoad) {
                    Log.d(TAG, "login accept " + payLoad.toString());
                    // payLoad.data is cast to UserInfo here. refreshUser must run before the next
                    // log line, which reads the user back from AppSession.
                    refreshUser((UserInfo) payLoad.data);
                    Log.d(TAG, AppSession.getInstance().userInfo.toString());
                    setResult(RESULT_OK);
                    finish();
                }

                @Override
                public void onFailed(int errorCode, String errorDesc) {
                    // errorCode is ignored; only errorDesc is added to the failure toast.
                    Toast.makeText(LoginActivity.this, getString(R.string.login_failed) + errorDesc.toString(), Toast.LENGTH_LONG).show();
                }
            });
        }
    }


    public static void loginAndRefresh(LoginCallback callback) {
        // Logs in again with the open id of the user already held in AppSession, so that userInfo
        // must be set beforehand; the second argument is always an empty string. On success the
        // stored user is replaced. On failure the callback gets code -1 and the throwable's
        // message. A null callback is allowed in both branches.
        ApiClient.downY().loginWithOpenId(AppSession.getInstance().userInfo.getWxOpenId(), "").subscribe(payLoad -> {
            refreshUser(payLoad.data);
            if (callback != null) {
                callback.onSuccess();
            }
        }, throwable -> {
            if (callback != null) {
                callback.onFailed(-1, throwable.getMessage());
            }

        });
    }

    public static void refreshUser(UserInfo userInfo) {
        // Serialises with ApiClient's own JSON serializer and stores through the application
        // instance, so a static caller needs no activity context.
        PreferenceHelper.put(NoteApplication.instance, "key_user", ApiClient.downY().getJsonSerializer().toJson(userInfo));
        AppSession.getInstance().userInfo = userInfo;

    }

    public interface LoginCallback {
        void onSuccess();

        void onFailed(int errorCode, String errorDesc);
    }
}
