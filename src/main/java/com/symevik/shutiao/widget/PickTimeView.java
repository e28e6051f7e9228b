/*
 * Wheel picker backed by one Calendar: year, month and day, plus hour and minute for any type
 * other than TYPE_PICK_DATE. Scrolling any wheel rebuilds the Calendar from all five wheels and
 * clamps the day to the month's length. refresh then writes the values back to the wheels, and the
 * new millis go to the listener. setTimeMillis goes the other way, through refresh only, without
 * notifying the listener.
 */
package com.symevik.shutiao.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

/**
 * 滚轮时间选择：年、月、日（类型1），其它类型再加时、分。每次滚动都把选中的时间回调给监听者。
 */
public class PickTimeView extends LinearLayout implements NumberPicker.OnValueChangeListener {
    public static final int TYPE_PICK_DATE = 1;

    private NumberPicker yearPicker;
    private NumberPicker monthPicker;
    private NumberPicker dayPicker;
    private NumberPicker hourPicker;
    private NumberPicker minutePicker;
    private Calendar calendar = Calendar.getInstance();
    private onSelectedChangeListener listener;

    public PickTimeView(Context context) {
        super(context);
        initView(context);
    }

    public PickTimeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // Years run from 1900 up to the year in which the view was built.
        yearPicker = addPicker(context, 1900, Calendar.getInstance().get(Calendar.YEAR));
        monthPicker = addPicker(context, 1, 12);
        // Day starts at 31 as its maximum; refresh then narrows it to the current month's length.
        dayPicker = addPicker(context, 1, 31);
        hourPicker = addPicker(context, 0, 23);
        minutePicker = addPicker(context, 0, 59);
        // Hour and minute start hidden, and refresh loads the calendar's present time into the
        // wheels.
        setViewType(TYPE_PICK_DATE);
        refresh();
    }

    private NumberPicker addPicker(Context context, int min, int max) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        // Blocking descendant focus keeps the picker's inner text field from taking focus and
        // raising the keyboard.
        picker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        picker.setOnValueChangedListener(this);
        // Zero width with weight 1 gives every visible wheel an equal share of the row.
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    public void setViewType(int type) {
        int visibility = type == TYPE_PICK_DATE ? GONE : VISIBLE;
        hourPicker.setVisibility(visibility);
        minutePicker.setVisibility(visibility);
    }

    public void setTimeMillis(long timeMillis) {
        calendar.setTimeInMillis(timeMillis);
        refresh();
    }

    private void refresh() {
        yearPicker.setValue(calendar.get(Calendar.YEAR));
        monthPicker.setValue(calendar.get(Calendar.MONTH) + 1);
        // The maximum is set before the value. Otherwise, going from February to March 31 would
        // first meet the old maximum of 28.
        dayPicker.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        dayPicker.setValue(calendar.get(Calendar.DAY_OF_MONTH));
        hourPicker.setValue(calendar.get(Calendar.HOUR_OF_DAY));
        minutePicker.setValue(calendar.get(Calendar.MINUTE));
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        int day = dayPicker.getValue();
        // 先落在1号，换月后再把日期收到当月天数以内（如3月31日改到2月变为2月28日）
        calendar.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1, hourPicker.getValue(), minutePicker.getValue());
        // For example, moving the year from 2024 to 2023 on February 29 gives min(29, 28) = 28.
        calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        refresh();
        if (listener != null) {
            listener.onSelected(this, calendar.getTimeInMillis());
        }
    }

    public void setOnSelectedChangeListener(onSelectedChangeListener listener) {
        this.listener = listener;
    }

    public interface onSelectedChangeListener {
        void onSelected(PickTimeView view, long timeMillis);
    }
}
