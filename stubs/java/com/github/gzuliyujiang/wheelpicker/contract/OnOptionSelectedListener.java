// Stand-in for the AndroidPicker/WheelPicker library (com.github.gzuliyujiang, not served): told of the option a wheel stops on.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnOptionSelectedListener {
    void onOptionSelected(int position, Object item);
}
