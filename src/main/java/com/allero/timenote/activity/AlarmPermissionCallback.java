/*
 * Handles the result of the calendar permission request made when the alarm switch changes. If
 * permission is granted and enabled is true, it builds an hour/minute wheel dialog whose confirm
 * and neutral buttons pass this object to AlarmTimeConfirmListener and AlarmCancelListener, which
 * read preference and fragment from it. If permission is granted and enabled is false, it clears
 * alarms, stores key_alarm false and resets the summary. Without permission it only shows a toast.
 * The switch is unchecked at the start of every result, and only the confirm button checks it
 * again.
 */
package com.allero.timenote.activity;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.Preference;
import androidx.preference.SwitchPreferenceCompat;

import com.allero.basework.util.PreferenceHelper;
import com.allero.permission.PermissionHelper;
import com.allero.timenote.R;
import com.allero.timenote.util.AlarmHelper;
import com.pl.wheelview.WheelView;

import java.util.ArrayList;

class AlarmPermissionCallback implements PermissionHelper.PermissionCallback {
    /**
     * preference is the alarm switch, cast to SwitchPreferenceCompat wherever it is checked;
     * enabled is the value the user asked for; fragment supplies the context, the strings and the
     * calendar used for the wheel defaults.
     */
    final Preference preference;
    final boolean enabled;
    final SettingsActivity.SettingsFragment fragment;

    AlarmPermissionCallback(SettingsActivity.SettingsFragment fragment, Preference preference, boolean enabled) {
        this.fragment = fragment;
        this.preference = preference;
        this.enabled = enabled;
    }

    @Override
    public void onResult(boolean granted) {
        ((SwitchPreferenceCompat) preference).setChecked(false);
        if (granted) {
            if (enabled) {
                ((SwitchPreferenceCompat) preference).setChecked(false);

                View view = View.inflate(fragment.getActivity(), R.layout.dialog_time_pickaer, null);
                WheelView hourWheel = view.findViewById(R.id.wheel_hour);
                WheelView minuteWheel = view.findViewById(R.id.wheel_minus);
                hourWheel.setDefault(fragment.calendar.get(java.util.Calendar.AM_PM));
                minuteWheel.setDefault(fragment.calendar.get(java.util.Calendar.HOUR_OF_DAY));

                ArrayList<String> hourData = new ArrayList<>();
                // Builds 24 entries from 00 to 23, zero-padded so that i=7 gives "07".
                // AlarmTimeConfirmListener parses these texts back with Integer.parseInt.
                for (int i = 0; i <= 23; i++) {
                    hourData.add(i < 10 ? "0" + i : "" + i + "");
                }
                hourWheel.setData(hourData);
                hourWheel.setEnable(true);

                ArrayList<String> minuteData = new ArrayList<>();
                // Builds 60 entries from 00 to 59, padded the same way.
                for (int i = 0; i <= 59; i++) {
                    minuteData.add(i < 10 ? "0" + i : "" + i + "");
                }
                minuteWheel.setData(minuteData);
                minuteWheel.setEnable(true);

                // A wheel index equals its value because both lists start at 00, so a calendar
                // HOUR_OF_DAY of 14 selects "14". The calendar is the fragment field created when
                // the fragment was constructed.
                hourWheel.setDefault(fragment.calendar.get(java.util.Calendar.HOUR_OF_DAY));
                minuteWheel.setDefault(fragment.calendar.get(java.util.Calendar.MINUTE));


                AlertDialog.Builder singleChoiceDialog =
                        new AlertDialog.Builder(fragment.getActivity());
                singleChoiceDialog.setView(view);
                singleChoiceDialog.setPositiveButton(R.string.confirm, new AlarmTimeConfirmListener(this, hourWheel, minuteWheel));
                singleChoiceDialog.setNeutralButton(R.string.cancel, new AlarmCancelListener(this));
                singleChoiceDialog.setTitle("选择时间");
                singleChoiceDialog.show();
            } else {
                // The user turned the switch off. The summary, alarms and key_alarm are reset here
                // without any dialog.
                preference.setSummary(fragment.getString(R.string.alarm_time_e));
                Toast.makeText(fragment.getContext(), R.string.alarm_toast_cancel, Toast.LENGTH_SHORT).show();
                AlarmHelper.clearAlarms(fragment.getActivity(), fragment.getString(R.string.alarm_title));

                PreferenceHelper.put(fragment.getContext(), "key_alarm", false);
            }
        } else {
            Toast.makeText(fragment.getActivity(), "此功能需要开启日历权限", Toast.LENGTH_SHORT).show();

        }

    }
}
