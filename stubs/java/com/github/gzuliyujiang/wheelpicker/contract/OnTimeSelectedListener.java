// Stand-in for the AndroidPicker/WheelPicker library (com.github.gzuliyujiang, not served): told the time whenever the time wheels settle.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnTimeSelectedListener {
    void onTimeSelected(int hour, int minute, int second);
}
