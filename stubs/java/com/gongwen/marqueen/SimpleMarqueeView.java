// Stand-in for the Marqueen library (com.gongwen, not served): the flipping text view that layouts declare; its
// lines come from a SimpleMF, and a tap on a line reaches the item listener.
package com.gongwen.marqueen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ViewFlipper;

public class SimpleMarqueeView extends ViewFlipper {
    public interface OnItemClickListener {
        void onItemClickListener(View view, Object data, int position);
    }

    private OnItemClickListener mListener;

    public SimpleMarqueeView(Context context) {
        super(context);
    }

    public SimpleMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleMarqueeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
    }

    public <T extends CharSequence> void setMarqueeFactory(SimpleMF<T> factory) {
        removeAllViews();
        final java.util.List<T> data = factory.getData();
        for (int i = 0; i < data.size(); i++) {
            final int position = i;
            final T item = data.get(i);
            View view = factory.makeView(item);
            view.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onItemClickListener(v, item, position);
                }
            });
            addView(view);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }
}
