package com.allero.privacy;

import kotlin.jvm.internal.Intrinsics;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Shows the privacy policy text, parsed from an HTML string resource, with clickable links and two
 * buttons whose clicks go to listeners the caller supplies. The listeners are kept in fields and
 * the default button handlers read those fields at click time, so listeners set before the dialog
 * is first shown still take effect once onCreate wires the buttons.
 */
public final class PrivacyPolicyDialog extends AlertDialog implements View.OnClickListener {

	public PrivacyPolicyDialog(@NonNull Context context) {
		super(context);
	}

	 private View.OnClickListener cancelListener;
	 private View.OnClickListener okListener;
	 private Button okButton;
	 private Button cancelButton;

	 /**
	  * Reads the field on each click, so a null listener makes the click do nothing and the dialog
	  * stays open.
	  */
	 private static final void onOkButtonClick(PrivacyPolicyDialog dialog, View it) {
		 Intrinsics.checkNotNullParameter(dialog, "dialog");
		 View.OnClickListener okListener = dialog.okListener;
		 if (okListener != null) {
			 okListener.onClick(it);
		 }
	 }

	 private static final void onCancelButtonClick(PrivacyPolicyDialog dialog, View it) {
		 Intrinsics.checkNotNullParameter(dialog, "dialog");
		 View.OnClickListener cancelListener = dialog.cancelListener;
		 if (cancelListener != null) {
			 cancelListener.onClick(it);
		 }
	 }

	 /**
	  * After onCreate a non-null listener is set directly on the button, replacing the handler;
	  * before onCreate only the field is stored and used later.
	  */
	 public final void setOkClickListener(@Nullable View.OnClickListener listener) {
		 if (listener != null && okButton != null) {
			 this.okButton.setOnClickListener(listener);
		 }

		 this.okListener = listener;
	 }

	 public final void setCancelClickListener(@Nullable View.OnClickListener listener) {
		 if (listener != null && cancelButton != null) {
			 this.cancelButton.setOnClickListener(listener);
		 }

		 this.cancelListener = listener;
	 }

	 @Override
	 protected void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
		 this.setContentView(LayoutIds.privacyDialogLayout);
		 TextView descText = this.findViewById(ViewIds.descTextId);
		 okButton = this.findViewById(ViewIds.cancelButtonId);
		 cancelButton = this.findViewById(ViewIds.okButtonId);
		 if (okButton != null) {
			 this.okButton.setOnClickListener((v) -> onOkButtonClick(PrivacyPolicyDialog.this, v));
		 }

		 if (cancelButton != null) {
			 this.cancelButton.setOnClickListener((v) -> onCancelButtonClick(PrivacyPolicyDialog.this, v));
		 }

		 // LinkMovementMethod is what makes the links in the parsed HTML respond to taps.
		 descText.setText(Html.fromHtml(this.getContext().getResources().getString(StringIds.privacyPolicyStringId)));
		 descText.setMovementMethod(LinkMovementMethod.getInstance());
	 }

	@Override
	public void onClick(View v) {

	}
}
