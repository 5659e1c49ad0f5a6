// Stand-in for the AndroidPicker/WheelPicker library (com.github.gzuliyujiang, not served): told the number a wheel settles on.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnNumberSelectedListener {
    void onNumberSelected(int position, Number item);
}
