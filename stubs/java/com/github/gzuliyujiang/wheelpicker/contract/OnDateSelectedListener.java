// Stand-in for the AndroidPicker/WheelPicker library (com.github.gzuliyujiang, not served): told the date whenever the date wheels settle.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnDateSelectedListener {
    void onDateSelected(int year, int month, int day);
}
