// Stand-in for the AndroidPicker/WheelPicker library (com.github.gzuliyujiang, not served): date wheels and time wheels side by side; the date is kept within the range.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.github.gzuliyujiang.wheelpicker.contract.OnDatimeSelectedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DatimeEntity;

public class DatimeWheelLayout extends LinearLayout {
    private DateWheelLayout dateWheelLayout;
    private TimeWheelLayout timeWheelLayout;
    private OnDatimeSelectedListener onDatimeSelectedListener;

    public DatimeWheelLayout(Context context) {
        super(context);
        init();
    }

    public DatimeWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DatimeWheelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        dateWheelLayout = new DateWheelLayout(getContext());
        timeWheelLayout = new TimeWheelLayout(getContext());
        addView(dateWheelLayout, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 3f));
        addView(timeWheelLayout, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 3f));
        dateWheelLayout.setOnDateSelectedListener((y, m, d) -> notifySelected());
        timeWheelLayout.setOnTimeSelectedListener((h, m, s) -> notifySelected());
    }

    private void notifySelected() {
        if (onDatimeSelectedListener == null) return;
        onDatimeSelectedListener.onDatimeSelected(dateWheelLayout.getSelectedYear(),
                dateWheelLayout.getSelectedMonth(), dateWheelLayout.getSelectedDay(),
                timeWheelLayout.getSelectedHour(), timeWheelLayout.getSelectedMinute(),
                timeWheelLayout.getSelectedSecond());
    }

    public void setRange(DatimeEntity startValue, DatimeEntity endValue) {
        setRange(startValue, endValue, null);
    }

    public void setRange(DatimeEntity startValue, DatimeEntity endValue, DatimeEntity defaultValue) {
        dateWheelLayout.setRange(startValue == null ? null : startValue.getDate(),
                endValue == null ? null : endValue.getDate(), defaultValue == null ? null : defaultValue.getDate());
        if (defaultValue != null) timeWheelLayout.setDefaultValue(defaultValue.getTime());
    }

    public void setDefaultValue(DatimeEntity defaultValue) {
        if (defaultValue == null) return;
        if (defaultValue.getDate() != null) dateWheelLayout.setDefaultValue(defaultValue.getDate());
        timeWheelLayout.setDefaultValue(defaultValue.getTime());
    }

    public void setDateLabel(CharSequence year, CharSequence month, CharSequence day) {
        dateWheelLayout.setDateLabel(year, month, day);
    }

    public void setTimeLabel(CharSequence hour, CharSequence minute, CharSequence second) {
        timeWheelLayout.setTimeLabel(hour, minute, second);
    }

    /** In pixels. */
    public void setTextSize(float size) {
        dateWheelLayout.setTextSize(size);
        timeWheelLayout.setTextSize(size);
    }

    /** In pixels. */
    public void setSelectedTextSize(float size) {
        dateWheelLayout.setSelectedTextSize(size);
        timeWheelLayout.setSelectedTextSize(size);
    }

    public void setOnDatimeSelectedListener(OnDatimeSelectedListener listener) {
        onDatimeSelectedListener = listener;
    }

    public DateWheelLayout getDateWheelLayout() { return dateWheelLayout; }

    public TimeWheelLayout getTimeWheelLayout() { return timeWheelLayout; }
}
