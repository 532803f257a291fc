// A small replacement of the wheel picker library com.pl.wheelview (WheelView), written for this
// project: a NumberPicker over a list of strings, with the members the app calls.
package com.pl.wheelview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends NumberPicker {

    private List<String> data = new ArrayList<>();
    private int defaultIndex;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    public void setData(ArrayList<String> data) {
        this.data = new ArrayList<>(data);
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(0, this.data.size() - 1));
        setDisplayedValues(this.data.isEmpty() ? null : this.data.toArray(new String[0]));
        setDefault(defaultIndex);
    }

    /** Selects the item at index, kept inside the data. */
    public void setDefault(int index) {
        defaultIndex = index;
        setValue(Math.max(getMinValue(), Math.min(index, getMaxValue())));
    }

    public void setEnable(boolean enable) {
        setEnabled(enable);
    }

    public String getSelectedText() {
        return data.isEmpty() ? "" : data.get(getValue());
    }
}
