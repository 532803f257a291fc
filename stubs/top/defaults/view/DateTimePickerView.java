// A small replacement of the date picker library top.defaults.view (DateTimePickerView), written
// for this project: year, month and day wheels (NumberPicker) with the members the app calls.
package top.defaults.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

public class DateTimePickerView extends LinearLayout {

    public interface OnSelectedDateChangedListener {
        void onSelectedDateChanged(Calendar date);
    }

    /**
     * Only date wheels exist here, while the library's view can also show hour and minute wheels;
     * the time fields of the selected Calendar keep whatever they held, and no wheel changes them.
     */
    private final NumberPicker yearPicker, monthPicker, dayPicker;
    private Calendar selectedDate = Calendar.getInstance();
    private Calendar startDate, endDate;
    private OnSelectedDateChangedListener listener;

    public DateTimePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        yearPicker = addPicker();
        monthPicker = addPicker();
        dayPicker = addPicker();
        refresh();
    }

    private NumberPicker addPicker() {
        NumberPicker picker = new NumberPicker(getContext());
        picker.setOnValueChangedListener((p, oldValue, newValue) -> onPicked());
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    private void onPicked() {
        int day = dayPicker.getValue();
        selectedDate.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
        selectedDate.set(Calendar.DAY_OF_MONTH, Math.min(day, selectedDate.getActualMaximum(Calendar.DAY_OF_MONTH)));
        refresh();
        if (listener != null) listener.onSelectedDateChanged(getSelectedDate());
    }

    /** Keeps the selection inside the range and shows it on the wheels. */
    private void refresh() {
        if (startDate != null && selectedDate.before(startDate)) selectedDate = (Calendar) startDate.clone();
        if (endDate != null && selectedDate.after(endDate)) selectedDate = (Calendar) endDate.clone();
        yearPicker.setMinValue(startDate == null ? 1900 : startDate.get(Calendar.YEAR));
        yearPicker.setMaxValue(endDate == null ? 2100 : endDate.get(Calendar.YEAR));
        yearPicker.setValue(selectedDate.get(Calendar.YEAR));
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);
        monthPicker.setValue(selectedDate.get(Calendar.MONTH) + 1);
        dayPicker.setMinValue(1);
        dayPicker.setMaxValue(selectedDate.getActualMaximum(Calendar.DAY_OF_MONTH));
        dayPicker.setValue(selectedDate.get(Calendar.DAY_OF_MONTH));
    }

    public Calendar getSelectedDate() {
        return (Calendar) selectedDate.clone();
    }

    public void setSelectedDate(Calendar date) {
        selectedDate = (Calendar) date.clone();
        refresh();
    }

    public Calendar getStartDate() {
        return startDate;
    }

    public void setStartDate(Calendar date) {
        startDate = date;
        refresh();
    }

    public Calendar getEndDate() {
        return endDate;
    }

    public void setEndDate(Calendar date) {
        endDate = date;
        refresh();
    }

    public void setOnSelectedDateChangedListener(OnSelectedDateChangedListener listener) {
        this.listener = listener;
    }
}
