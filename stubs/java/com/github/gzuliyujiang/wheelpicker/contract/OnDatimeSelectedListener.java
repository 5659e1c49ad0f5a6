// Stand-in for the AndroidPicker/WheelPicker library (com.github.gzuliyujiang, not served): told the date and time whenever the date-time wheels settle.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnDatimeSelectedListener {
    void onDatimeSelected(int year, int month, int day, int hour, int minute, int second);
}
