// Stand-in for the AndroidPicker/WheelPicker library (com.github.gzuliyujiang, not served): told the option whenever the option wheel settles.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnOptionSelectedListener {
    void onOptionSelected(int position, Object item);
}
