// Stand-in for the AndroidPicker/WheelPicker library (com.github.gzuliyujiang, not served): a single wheel of options, as layouts declare it.
package com.github.gzuliyujiang.wheelpicker.widget;

import com.github.gzuliyujiang.wheelpicker.contract.OnOptionSelectedListener;
import java.util.List;

import android.content.Context;
import android.util.AttributeSet;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

public class OptionWheelLayout extends BaseWheelLayout {
    private WheelView wheelView;

    public OptionWheelLayout(Context context) {
        super(context);
        wheelView = addWheel(null);
    }

    public OptionWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        wheelView = addWheel(null);
    }

    public OptionWheelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        wheelView = addWheel(null);
    }

    public WheelView getWheelView() {
        return wheelView;
    }

    public void setData(List<?> data) {
        wheelView.setData(data);
    }

    /** Told the position and the option each time the wheel settles on one. */
    public void setOnOptionSelectedListener(OnOptionSelectedListener listener) {
        wheelView.setOnWheelChangedListener((view, position) ->
                listener.onOptionSelected(position, view.getData().get(position)));
    }
}
