// Stand-in for the AndroidPicker/WheelPicker library (com.github.gzuliyujiang, not served): a single wheel of numbers, as layouts declare it.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelpicker.contract.OnNumberSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class NumberWheelLayout extends OptionWheelLayout {
    private final TextView labelView = newLabel("");

    public NumberWheelLayout(Context context) {
        super(context);
        addView(labelView);
    }

    public NumberWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(labelView);
    }

    public NumberWheelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addView(labelView);
    }

    /** The text after the wheel (a unit). */
    public TextView getLabelView() {
        return labelView;
    }

    /** The numbers from min to max, step apart. */
    public void setRange(int min, int max, int step) {
        List<Integer> numbers = new ArrayList<>();
        for (int n = min; n <= max; n += step) numbers.add(n);
        setData(numbers);
    }

    public void setOnNumberSelectedListener(OnNumberSelectedListener listener) {
        setOnOptionSelectedListener((position, item) -> listener.onNumberSelected(position, (Number) item));
    }
}
