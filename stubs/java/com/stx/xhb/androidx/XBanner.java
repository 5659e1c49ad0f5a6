// Stand-in for the XBanner library (not served): the banner container that layouts declare (no caller sets data).
package com.stx.xhb.androidx;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class XBanner extends RelativeLayout {
    public XBanner(Context context) {
        super(context);
    }

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
