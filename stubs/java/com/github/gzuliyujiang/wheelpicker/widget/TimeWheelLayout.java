// Stand-in for the AndroidPicker/WheelPicker library (com.github.gzuliyujiang, not served): hour, minute and second wheels.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelpicker.contract.OnTimeSelectedListener;
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

public class TimeWheelLayout extends BaseWheelLayout {
    private TextView hourLabelView;
    private TextView minuteLabelView;
    private TextView secondLabelView;
    private WheelView hourWheelView;
    private WheelView minuteWheelView;
    private WheelView secondWheelView;
    private OnTimeSelectedListener onTimeSelectedListener;

    public TimeWheelLayout(Context context) {
        super(context);
        init();
    }

    public TimeWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TimeWheelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        hourLabelView = newLabel("时");
        minuteLabelView = newLabel("分");
        secondLabelView = newLabel("秒");
        hourWheelView = addWheel(hourLabelView);
        minuteWheelView = addWheel(minuteLabelView);
        secondWheelView = addWheel(secondLabelView);
        // The wheels always run from 0 to 23 and from 0 to 59 here, with no 12-hour mode or custom
        // range, both of which the library offers.
        hourWheelView.setData(numbers(23));
        minuteWheelView.setData(numbers(59));
        secondWheelView.setData(numbers(59));
        hourWheelView.setOnWheelChangedListener((v, p) -> onChanged());
        minuteWheelView.setOnWheelChangedListener((v, p) -> onChanged());
        secondWheelView.setOnWheelChangedListener((v, p) -> onChanged());
        setDefaultValue(TimeEntity.now());
    }

    private static List<Integer> numbers(int last) {
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i <= last; i++) list.add(i);
        return list;
    }

    private void onChanged() {
        if (onTimeSelectedListener != null) {
            onTimeSelectedListener.onTimeSelected(getSelectedHour(), getSelectedMinute(), getSelectedSecond());
        }
    }

    public void setDefaultValue(TimeEntity value) {
        if (value == null) return;
        hourWheelView.setDefaultValue(value.getHour());
        minuteWheelView.setDefaultValue(value.getMinute());
        secondWheelView.setDefaultValue(value.getSecond());
    }

    public void setTimeLabel(CharSequence hour, CharSequence minute, CharSequence second) {
        hourLabelView.setText(hour);
        minuteLabelView.setText(minute);
        secondLabelView.setText(second);
    }

    public void setOnTimeSelectedListener(OnTimeSelectedListener listener) {
        onTimeSelectedListener = listener;
    }

    public int getSelectedHour() { return hourWheelView.getCurrentPosition(); }

    public int getSelectedMinute() { return minuteWheelView.getCurrentPosition(); }

    public int getSelectedSecond() { return secondWheelView.getCurrentPosition(); }
}
