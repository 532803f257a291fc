// A small replacement of the wheel picker library com.pl.wheelview (WheelView), written for this
// project: a NumberPicker showing a list of strings, with the members the app calls.
package com.pl.wheelview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends NumberPicker {
    private List<String> data = new ArrayList<>();

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows these items; the selection stays at its index when it is still in range. */
    public void setData(ArrayList<String> items) {
        data = new ArrayList<>(items);
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(0, data.size() - 1));
        setDisplayedValues(data.isEmpty() ? null : data.toArray(new String[0]));
    }

    /** Selects the item at this index (clamped to the list). */
    public void setDefault(int index) {
        setValue(index);
    }

    public void setEnable(boolean enable) {
        setEnabled(enable);
    }

    /** The text of the selected item, or "" while there is no data. */
    public String getSelectedText() {
        return data.isEmpty() ? "" : data.get(getValue());
    }
}
