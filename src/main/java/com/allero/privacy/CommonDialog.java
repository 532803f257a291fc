package com.allero.privacy;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

/**
 * Shows a title, a text body with clickable links and two buttons from a fixed layout, with both
 * buttons dismissing the dialog unless given another listener. Title and content are kept in
 * fields so values set before the dialog is first shown are applied when onCreate builds the
 * views; after that the setters also write straight to the views.
 */
public final class CommonDialog extends AlertDialog implements View.OnClickListener {
   
	private Button mCancelBtn;
	private Button mOkBtn;
	private String mContent;
	private String mTitle;
	private TextView mDescTv;
	private TextView mTitleTv;
	
	public CommonDialog(@NonNull Context context) {
		super(context);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(LayoutIds.commonDialogLayout);
		this.mDescTv = this.findViewById(ViewIds.descTextId);
		this.mTitleTv = this.findViewById(ViewIds.titleTextId);
		this.mCancelBtn = this.findViewById(ViewIds.cancelButtonId);
		this.mOkBtn = this.findViewById(ViewIds.okButtonId);
		if (this.mCancelBtn != null) {
			// A listener set through the setters replaces this dismiss, so such a listener must
			// dismiss the dialog itself if it should close.
			this.mCancelBtn.setOnClickListener(view -> CommonDialog.this.dismiss());
		}
		if (this.mOkBtn != null) {
			this.mOkBtn.setOnClickListener(view -> CommonDialog.this.dismiss());
		}
		if (this.mDescTv != null) {
			this.mDescTv.setText(this.mContent);
		}
		if (this.mDescTv != null) {
			this.mDescTv.setMovementMethod(LinkMovementMethod.getInstance());
		}
		if (this.mTitleTv != null) {
			this.mTitleTv.setText(this.mTitle);
		}
	}
	
	public void onClick(View v) {
	
	}
	
	/**
	 * Has an effect only once onCreate has found the buttons; a call before the dialog is first
	 * shown, or with null, leaves the default dismiss in place.
	 */
	public final void setCancelViewOnClickListener(@Nullable View.OnClickListener listener) {
		if (listener != null) {
			if (this.mCancelBtn != null) {
				this.mCancelBtn.setOnClickListener(listener);
			}
		}
	}
	public final void setContent(@NonNull String content) {
		Intrinsics.checkNotNullParameter(content, "content");
		this.mContent = content;
		if (this.mDescTv != null) {
			this.mDescTv.setText(content);
		}
	}
	
	public final void setOkViewClickListener(@Nullable View.OnClickListener listener) {
		if (listener != null) {
			if (this.mOkBtn != null) {
				this.mOkBtn.setOnClickListener(listener);
			}
		}
	}
	
	public final void setTitle(@NonNull String title) {
		Intrinsics.checkNotNullParameter(title, "title");
		this.mTitle = title;
		if (this.mTitleTv != null) {
			this.mTitleTv.setText(title);
		}

	}
}
