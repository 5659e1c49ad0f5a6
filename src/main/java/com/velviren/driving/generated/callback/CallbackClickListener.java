package com.velviren.driving.generated.callback;

import android.view.View;

/**
 * The click listener of a data binding layout: hands each click with its source id to the binding
 * (ActivityChangePasswordBindingImpl).
 */
public final class CallbackClickListener implements View.OnClickListener {
    final ClickCallback mListener;
    final int mSourceId;

    public CallbackClickListener(ClickCallback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface ClickCallback {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }
}
