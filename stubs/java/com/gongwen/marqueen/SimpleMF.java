// Stand-in for the Marqueen library's SimpleMF (com.gongwen, not served): makes one text line for each item that
// a SimpleMarqueeView flips through.
package com.gongwen.marqueen;

import android.content.Context;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class SimpleMF<T extends CharSequence> {
    private final Context mContext;
    private final List<T> mData = new ArrayList<>();

    public SimpleMF(Context context) {
        mContext = context;
    }

    public void setData(List<T> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
    }

    public List<T> getData() {
        return mData;
    }

    TextView makeView(T item) {
        TextView view = new TextView(mContext);
        view.setText(item);
        view.setSingleLine(true);
        return view;
    }
}
