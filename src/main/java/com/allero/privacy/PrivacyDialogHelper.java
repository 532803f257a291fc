package com.allero.privacy;

import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import org.jetbrains.annotations.NotNull;

/**
 * Builds and shows a standard confirmation dialog whose title, message and two button labels come
 * from string resources, passing each button click to the caller's listener. It is a stateless
 * singleton reached through INSTANCE, so one instance serves every activity.
 */
public final class PrivacyDialogHelper {

    public static final PrivacyDialogHelper INSTANCE = new PrivacyDialogHelper();

    private PrivacyDialogHelper() {
    }

    /**
     * 展示确认弹窗
     *
     * @param appName                appName
     * @param positiveClickListener  确认按钮
     * @param negativeClickListener  不同意按钮
     */
    public final void showConfirmDialog(@NotNull AppCompatActivity activity, @NotNull String appName,
                                        @NotNull DialogInterface.OnClickListener positiveClickListener,
                                        @NotNull DialogInterface.OnClickListener negativeClickListener) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(appName, "appName");
        Intrinsics.checkNotNullParameter(positiveClickListener, "positiveClickListener");
        Intrinsics.checkNotNullParameter(negativeClickListener, "negativeClickListener");

        // The builder uses the activity as context, so the dialog belongs to that activity's
        // window; show() creates and displays it in one step and the returned dialog is not kept.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getString(StringIds.titleStringId));
        builder.setMessage(activity.getString(StringIds.messageStringId));
        builder.setNegativeButton(activity.getString(StringIds.negativeButtonStringId), negativeClickListener);
        builder.setPositiveButton(activity.getString(StringIds.positiveButtonStringId), positiveClickListener);

        builder.show();
    }
}
