/*
 * Finds the login screen's three views by id in the given root view and assigns them straight into
 * LoginActivity's package-visible fields. findRequiredViewAsType fails, naming the quoted field,
 * if an id is missing or its view has another type.
 */
package com.allero.timenote.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.allero.timenote.R;

public class LoginActivity_ViewBinding implements Unbinder {

	public LoginActivity_ViewBinding(LoginActivity activity, View view) {
		activity.welcomeTv = Utils.findRequiredViewAsType(view, R.id.welcome_tv, "field 'welcomeTv'", TextView.class);
		activity.descTv = Utils.findRequiredViewAsType(view, R.id.desc_tv, "field 'descTv'", TextView.class);
		activity.loginBtn = Utils.findRequiredViewAsType(view, R.id.login_btn, "field 'loginBtn'", Button.class);
	}

	@Override
	public void unbind() {
	}

}
