// Stand-in for the AndroidPicker/WheelPicker library (com.github.gzuliyujiang, not served): a dialog at the bottom of the screen: a header with cancel, title, subtitle
// and ok, and the body that a picker gives.
package com.github.gzuliyujiang.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ModalDialog extends Dialog {
    protected final Activity activity;
    protected final TextView cancelView;
    protected final TextView titleView;
    protected final TextView subtitleView;
    protected final TextView okView;
    private final LinearLayout mRoot;

    public ModalDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = dp(12);
        cancelView = text(android.R.string.cancel);
        okView = text(android.R.string.ok);
        titleView = new TextView(activity);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(Color.BLACK);
        subtitleView = new TextView(activity);
        subtitleView.setGravity(Gravity.CENTER);
        subtitleView.setVisibility(View.GONE);
        LinearLayout titles = new LinearLayout(activity);
        titles.setOrientation(LinearLayout.VERTICAL);
        titles.setGravity(Gravity.CENTER);
        titles.addView(titleView);
        titles.addView(subtitleView);
        LinearLayout header = new LinearLayout(activity);
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        header.setPadding(pad, pad, pad, pad);
        header.addView(cancelView);
        header.addView(titles, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        header.addView(okView);
        mRoot = new LinearLayout(activity);
        mRoot.setOrientation(LinearLayout.VERTICAL);
        mRoot.setBackgroundColor(Color.WHITE);
        mRoot.addView(header);
        setContentView(mRoot);
        // Cancel here only dismisses the dialog, while the library's ModalDialog also calls an
        // abstract onCancel hook that each picker implements; this stub has no such hook.
        cancelView.setOnClickListener(v -> dismiss());
        okView.setOnClickListener(v -> {
            onOk();
            dismiss();
        });
    }

    private TextView text(int resId) {
        TextView view = new TextView(activity);
        view.setText(resId);
        view.setTextColor(Color.rgb(12, 93, 98));
        view.setPadding(dp(8), dp(4), dp(8), dp(4));
        return view;
    }

    protected int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                activity.getResources().getDisplayMetrics());
    }

    /** The picker's wheels, shown under the header. */
    protected final void setBodyView(View body) {
        mRoot.addView(body, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** The user confirmed. */
    protected abstract void onOk();

    @Override
    public void show() {
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        super.show();
    }

    public TextView getCancelView() { return cancelView; }

    public TextView getTitleView() { return titleView; }

    public TextView getSubtitleView() { return subtitleView; }

    public TextView getOkView() { return okView; }
}
