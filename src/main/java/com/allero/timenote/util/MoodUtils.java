/*
 * Maps mood keys to dialog entries and drawable icons; the keys stored by getMoodList are the same
 * ones getMoodIcon recognizes.
 */
package com.allero.timenote.util;

import android.content.Context;
import android.text.TextUtils;

import com.allero.timenote.R;

import java.util.ArrayList;
import java.util.List;

public class MoodUtils {

    /**
     * Builds the mood choices for a dialog, each pairing a localized name with its key and icon.
     */
    public static List<DialogUtils.DialogItem> getMoodList(Context context) {
        List<DialogUtils.DialogItem> moodList = new ArrayList<>();
        // R.array.mood must hold at least five strings, taken in the order happy, normal, gloomy,
        // sad, angry.
        String[] mood = context.getResources().getStringArray(R.array.mood);
        moodList.add(new DialogUtils.DialogItem(mood[0], -1, "MOOD_HAPPY", R.drawable.ic_mood_very_happy));
        moodList.add(new DialogUtils.DialogItem(mood[1], -1, "MOOD_NORMAL", R.drawable.ic_mood_normal_24));
        moodList.add(new DialogUtils.DialogItem(mood[2], -1, "MOOD_GLOOMY", R.drawable.ic_mood_gloomy));
        moodList.add(new DialogUtils.DialogItem(mood[3], -1, "MOOD_SAD", R.drawable.ic_mood_sad));
        moodList.add(new DialogUtils.DialogItem(mood[4], -1, "MOOD_ANGRY", R.drawable.ic_mood_angry));
        return moodList;
    }


    public static int getMoodIcon(String mood) {
        // Null, empty and unrecognized keys all fall through to the very happy icon.
        if (TextUtils.isEmpty(mood)) mood = "MOOD_UNKNOWN";
        switch (mood) {
            case "MOOD_HAPPY":
                return R.drawable.ic_mood_very_happy;
            case "MOOD_NORMAL":
                return R.drawable.ic_mood_normal_24;
            case "MOOD_GLOOMY":
                return R.drawable.ic_mood_gloomy;
            case "MOOD_ANGRY":
                return R.drawable.ic_mood_angry;
            case "MOOD_SAD":
                return R.drawable.ic_mood_sad;
        }
        return R.drawable.ic_mood_very_happy;
    }
}
