// Stand-in for the Marqueen library (com.gongwen, not served): the flipping text view that layouts declare (no
// caller sets its items).
package com.gongwen.marqueen;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

public class SimpleMarqueeView extends ViewFlipper {
    public SimpleMarqueeView(Context context) {
        super(context);
    }

    public SimpleMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleMarqueeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
    }
}
