/*
 * Lays one lazily built state panel over the frame's other children. showLoading, each showEmpty
 * and showError end in showState, which fills the panel, replaces the retry listener and brings
 * the panel to the front. showContent hides the panel again. The content views are never touched;
 * they simply stay underneath.
 */
package com.velviren.driving.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.velviren.driving.R;

/**
 * Wraps a screen's content and lays a state over it: loading, empty (icon and hint) or error (tap
 * to retry). showContent / showComplete take the state away and show the content again.
 */
public class StatusLayout extends FrameLayout {

    /** Called when the user taps the error state. */
    public interface OnRetryListener {
        void onRetry(StatusLayout layout);
    }

    /**
     * These stay null until a state, icon or hint is first set; showContent and isShow check for
     * this, so they work before any state was shown.
     */
    private LinearLayout stateView;
    private ProgressBar progressView;
    private ImageView iconView;
    private TextView hintView;
    private OnRetryListener retryListener;

    public StatusLayout(Context context) {
        this(context, null);
    }

    public StatusLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatusLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Built once. It is clickable with a white background, so while visible it hides the content
     * and takes its touches. The click runs whatever retryListener holds at that moment.
     */
    private void ensureStateView() {
        if (stateView != null) {
            return;
        }
        stateView = new LinearLayout(getContext());
        stateView.setOrientation(LinearLayout.VERTICAL);
        stateView.setGravity(Gravity.CENTER);
        stateView.setClickable(true);
        stateView.setBackgroundColor(Color.WHITE);
        progressView = new ProgressBar(getContext());
        iconView = new ImageView(getContext());
        hintView = new TextView(getContext());
        hintView.setGravity(Gravity.CENTER);
        hintView.setTextColor(0xFF666666);
        stateView.addView(progressView);
        stateView.addView(iconView);
        stateView.addView(hintView);
        stateView.setOnClickListener(v -> {
            if (retryListener != null) {
                retryListener.onRetry(this);
            }
        });
        addView(stateView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Every part of the panel is set on each call, so nothing of a previous state lingers. Loading
     * and empty pass null, which clears a listener set by showError. bringToFront keeps the panel
     * above children added after it.
     */
    private void showState(boolean loading, @Nullable Drawable icon, CharSequence hint,
            @Nullable OnRetryListener listener) {
        ensureStateView();
        progressView.setVisibility(loading ? View.VISIBLE : View.GONE);
        iconView.setImageDrawable(icon);
        iconView.setVisibility(icon == null ? View.GONE : View.VISIBLE);
        hintView.setText(hint);
        retryListener = listener;
        stateView.setVisibility(View.VISIBLE);
        stateView.bringToFront();
    }

    public void showLoading() {
        // Loading shows the spinner and text with no icon, and a tap does nothing.
        showState(true, null, getResources().getString(R.string.status_layout_loading), null);
    }

    public void showEmpty() {
        showState(false, getResources().getDrawable(R.drawable.status_empty_ic, null),
                getResources().getString(R.string.status_layout_no_data), null);
    }

    public void showEmpty(@StringRes int hintId) {
        // -1 means no custom hint and falls back to the default empty text; any other id is looked
        // up, and getString throws for an unknown id.
        if (hintId == -1) {
            showEmpty();
        } else {
            showEmpty(getResources().getString(hintId));
        }
    }

    public void showEmpty(CharSequence hint) {
        showState(false, getResources().getDrawable(R.drawable.status_empty_ic, null), hint, null);
    }

    /**
     * The only state that sets a retry listener; with null, taps on the error do nothing.
     */
    public void showError(@Nullable OnRetryListener listener) {
        showState(false, null, getResources().getString(R.string.status_layout_error), listener);
    }

    /** Takes the state away; the content shows. */
    public void showContent() {
        if (stateView != null) {
            stateView.setVisibility(View.GONE);
        }
    }

    public void showComplete() {
        showContent();
    }

    /**
     * True while any state is up; false before the first state and after showContent.
     */
    public boolean isShow() {
        return stateView != null && stateView.getVisibility() == View.VISIBLE;
    }

    /**
     * Calling this before any state builds the panel, which is added visible. A null drawable
     * hides the icon.
     */
    public void setIcon(@Nullable Drawable drawable) {
        ensureStateView();
        iconView.setImageDrawable(drawable);
        iconView.setVisibility(drawable == null ? View.GONE : View.VISIBLE);
    }

    public void setHint(CharSequence hint) {
        ensureStateView();
        hintView.setText(hint);
    }

    /**
     * The next state call replaces this, so set it after showError or pass it to showError.
     */
    public void setOnRetryListener(@Nullable OnRetryListener listener) {
        retryListener = listener;
    }
}
