// Stand-in for the AndroidPicker/WheelPicker library (com.github.gzuliyujiang, not served): told the chosen date and time when the date-time picker is confirmed.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnDatimePickedListener {
    void onDatimePicked(int year, int month, int day, int hour, int minute, int second);
}
