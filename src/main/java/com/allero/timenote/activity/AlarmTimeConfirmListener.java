/*
 * Positive-button handler of the alarm time dialog. It turns the picked hour and minute into
 * timestamps for today and tomorrow, schedules an alarm at each through AlarmHelper, then records
 * the state in preferences and checks the switch. It reads the preference and fragment through the
 * AlarmPermissionCallback that built the dialog, and reads the two wheels it was given.
 */
package com.allero.timenote.activity;

import android.content.DialogInterface;
import android.widget.Toast;

import androidx.preference.SwitchPreferenceCompat;

import com.allero.basework.util.PreferenceHelper;
import com.allero.timenote.R;
import com.allero.timenote.util.AlarmHelper;
import com.pl.wheelview.WheelView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

class AlarmTimeConfirmListener implements DialogInterface.OnClickListener {
    private final AlarmPermissionCallback callback;
    private final WheelView hourWheel;
    private final WheelView minuteWheel;

    public AlarmTimeConfirmListener(AlarmPermissionCallback alarmPermissionCallback, WheelView hWheel, WheelView mWheel) {
        callback = alarmPermissionCallback;
        hourWheel = hWheel;
        minuteWheel = mWheel;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Clears alarms under the alarm title first, then schedules the new pair below.
        AlarmHelper.clearAlarms(callback.fragment.getActivity(), callback.fragment.getString(R.string.alarm_title));

        String hSelect = hourWheel.getSelectedText();
        String mSelect = minuteWheel.getSelectedText();

        // The wheel texts are the zero-padded 00–23 and 00–59 strings from
        // AlarmPermissionCallback, so parseInt turns "07" into 7.
        int h = Integer.parseInt(hSelect);
        int m = Integer.parseInt(mSelect);


        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTime(new Date(System.currentTimeMillis()));

        int y = c.get(java.util.Calendar.YEAR);
        // MONTH is zero-based, hence the +1. Every field is zero-padded to fit the yyyy-MM-dd
        // HH:mm:ss pattern, so month 3, day 9 at 7:05 gives "...-03-09 07:05:00".
        int mo = c.get(java.util.Calendar.MONTH) + 1;
        int d = c.get(java.util.Calendar.DATE);

        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String timeThisDay = "" + y + "-" + (mo < 10 ? "0" + mo : mo) + "-" + (d < 10 ? "0" + d : d) + " "
                + (h < 10 ? "0" + h : h) + ":" + (m < 10 ? "0" + m : m) + ":00";

        // Adding one day lets Calendar roll over the month and year, so the last day of December
        // becomes day 1 of January of the next year.
        c.add(java.util.Calendar.DATE, 1);

        y = c.get(java.util.Calendar.YEAR);
        mo = c.get(java.util.Calendar.MONTH) + 1;
        d = c.get(java.util.Calendar.DATE);
        String timeNextDay = "" + y + "-" + (mo < 10 ? "0" + mo : mo) + "-" + (d < 10 ? "0" + d : d) + " "
                + (h < 10 ? "0" + h : h) + ":" + (m < 10 ? "0" + m : m) + ":00";

        // Both strings are parsed in the default time zone. If a parse fails, the exception is
        // only printed and the preference writes below still run.
        try {
            AlarmHelper.scheduleAlarm(callback.fragment.getContext(), callback.fragment.getString(R.string.alarm_title),
                    callback.fragment.getString(R.string.alarm_msg), df.parse(timeThisDay).getTime(), 0);

            AlarmHelper.scheduleAlarm(callback.fragment.getContext(), callback.fragment.getString(R.string.alarm_title),
                    callback.fragment.getString(R.string.alarm_msg), df.parse(timeNextDay).getTime(), 0);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // key_last_day keeps tomorrow's full timestamp string, while key_alarm_time keeps just
        // HH:mm, which onCreatePreferences shows in the summary.
        PreferenceHelper.put(callback.fragment.getContext(), "key_last_day", timeNextDay);

        PreferenceHelper.put(callback.fragment.getContext(), "key_alarm", true);

        String setTime = (h < 10 ? "0" + h : h) + ":" + (m < 10 ? "0" + m : m);
        PreferenceHelper.put(callback.fragment.getContext(), "key_alarm_time", setTime);


        callback.preference.setSummary(callback.fragment.getString(R.string.alarm_time) + setTime);
        ((SwitchPreferenceCompat) callback.preference).setChecked(true);
        Toast.makeText(callback.fragment.getContext(), R.string.alarm_toast, Toast.LENGTH_SHORT).show();

    }
}
