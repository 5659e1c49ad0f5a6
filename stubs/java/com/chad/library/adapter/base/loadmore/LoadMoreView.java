// Stand-in for the BaseRecyclerViewAdapterHelper 2.x library (not served): the row shown at the end of a list
// while the next page loads. A subclass names its layout and the three state views inside it.
package com.chad.library.adapter.base.loadmore;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;

public abstract class LoadMoreView {
    public static final int STATUS_DEFAULT = 1;
    public static final int STATUS_LOADING = 2;
    public static final int STATUS_FAIL = 3;
    public static final int STATUS_END = 4;

    private int mLoadMoreStatus = STATUS_DEFAULT;

    public void setLoadMoreStatus(int loadMoreStatus) {
        this.mLoadMoreStatus = loadMoreStatus;
    }

    public int getLoadMoreStatus() {
        return mLoadMoreStatus;
    }

    /** A view without an end state leaves the list when there is no more to load. */
    public final boolean isLoadEndMoreGone() {
        return getLoadEndViewId() == 0;
    }

    /** Shows the state view that matches the current status and hides the others. */
    public void convert(BaseViewHolder holder) {
        show(holder, getLoadingViewId(), mLoadMoreStatus == STATUS_LOADING);
        show(holder, getLoadFailViewId(), mLoadMoreStatus == STATUS_FAIL);
        show(holder, getLoadEndViewId(), mLoadMoreStatus == STATUS_END);
    }

    private static void show(BaseViewHolder holder, int id, boolean visible) {
        if (id == 0) return;
        View view = holder.getView(id);
        if (view != null) view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** The row's view; by default the layout of getLayoutId(). */
    public View createView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
    }

    public abstract @LayoutRes int getLayoutId();

    protected abstract @IdRes int getLoadingViewId();

    protected abstract @IdRes int getLoadFailViewId();

    protected abstract @IdRes int getLoadEndViewId();

    /** Used when the app sets no load-more view: one line of text that tells the state. */
    public static final class Plain extends LoadMoreView {
        @Override
        public View createView(ViewGroup parent) {
            TextView text = new TextView(parent.getContext());
            text.setGravity(Gravity.CENTER);
            int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
            text.setPadding(pad, pad, pad, pad);
            text.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return text;
        }

        @Override
        public void convert(BaseViewHolder holder) {
            TextView text = (TextView) holder.itemView;
            switch (getLoadMoreStatus()) {
                case STATUS_LOADING: text.setText("Loading…"); break;
                case STATUS_FAIL: text.setText("Loading failed, tap to retry"); break;
                case STATUS_END: text.setText("No more"); break;
                default: text.setText("");
            }
        }

        @Override
        public int getLayoutId() { return 0; }

        @Override
        protected int getLoadingViewId() { return 0; }

        @Override
        protected int getLoadFailViewId() { return 0; }

        @Override
        protected int getLoadEndViewId() { return -1; }
    }
}
