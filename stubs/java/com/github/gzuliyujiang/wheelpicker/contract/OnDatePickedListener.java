// Stand-in for the AndroidPicker/WheelPicker library (com.github.gzuliyujiang, not served): told the chosen date when the date picker is confirmed.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnDatePickedListener {
    void onDatePicked(int year, int month, int day);
}
