// Stand-in for the AndroidPicker/WheelPicker library (com.github.gzuliyujiang, not served): a bottom dialog with date and time wheels; ok hands the choice to the listener.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;

import com.github.gzuliyujiang.dialog.ModalDialog;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatimePickedListener;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.github.gzuliyujiang.wheelpicker.widget.DatimeWheelLayout;
import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout;

public class DatimePicker extends ModalDialog {
    protected final DatimeWheelLayout wheelLayout;
    private OnDatimePickedListener onDatimePickedListener;

    public DatimePicker(Activity activity) {
        super(activity);
        wheelLayout = new DatimeWheelLayout(activity);
        setBodyView(wheelLayout);
    }

    @Override
    protected void onOk() {
        if (onDatimePickedListener == null) return;
        DateWheelLayout date = wheelLayout.getDateWheelLayout();
        TimeWheelLayout time = wheelLayout.getTimeWheelLayout();
        onDatimePickedListener.onDatimePicked(date.getSelectedYear(), date.getSelectedMonth(), date.getSelectedDay(),
                time.getSelectedHour(), time.getSelectedMinute(), time.getSelectedSecond());
    }

    public void setOnDatimePickedListener(OnDatimePickedListener listener) {
        onDatimePickedListener = listener;
    }

    public final DatimeWheelLayout getWheelLayout() {
        return wheelLayout;
    }
}
