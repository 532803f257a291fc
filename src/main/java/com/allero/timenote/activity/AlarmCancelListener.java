/*
 * Neutral-button handler of the alarm time dialog. It unchecks the alarm switch, stores key_alarm
 * as false and resets the summary to the no-alarm text, using the preference and fragment held by
 * the shared AlarmPermissionCallback.
 */
package com.allero.timenote.activity;

import android.content.DialogInterface;

import androidx.preference.SwitchPreferenceCompat;

import com.allero.basework.util.PreferenceHelper;
import com.allero.timenote.R;

class AlarmCancelListener implements DialogInterface.OnClickListener {
    private final AlarmPermissionCallback callback;

    public AlarmCancelListener(AlarmPermissionCallback alarmPermissionCallback) {
        callback = alarmPermissionCallback;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        ((SwitchPreferenceCompat) callback.preference).setChecked(false);
        PreferenceHelper.put(callback.fragment.getContext(), "key_alarm", false);

        callback.preference.setSummary(callback.fragment.getString(R.string.alarm_time_e));
    }
}
