// Stand-in for the AndroidPicker/WheelPicker library (com.github.gzuliyujiang, not served): told when a wheel settles on an item.
package com.github.gzuliyujiang.wheelview.contract;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

public interface OnWheelChangedListener {
    void onWheelSelected(WheelView view, int position);
}
