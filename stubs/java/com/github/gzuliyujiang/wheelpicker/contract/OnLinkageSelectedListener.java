// Stand-in for the AndroidPicker/WheelPicker library (com.github.gzuliyujiang, not served): told the items of three linked wheels whenever they settle (null for an unused wheel).
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnLinkageSelectedListener {
    void onLinkageSelected(Object first, Object second, Object third);
}
