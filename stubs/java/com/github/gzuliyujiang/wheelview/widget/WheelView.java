// Stand-in for the AndroidPicker/WheelPicker library (com.github.gzuliyujiang, not served): a vertical wheel of items; the user drags it, and on release it settles on the
// item nearest the middle row, which is drawn larger and in the selected colour.
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener;
import com.github.gzuliyujiang.wheelview.contract.WheelFormatter;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends View {
    private List<?> mData = new ArrayList<>();
    private WheelFormatter mFormatter;
    private OnWheelChangedListener mListener;
    private int mCurrentPosition;
    private float mScrollOffset;
    private float mDownY;
    /**
     * Fixed at five visible rows in this stub, whereas the library lets the count be set.
     */
    private final int mVisibleItemCount = 5;
    private float mTextSize;
    private float mSelectedTextSize;
    private int mTextColor = Color.GRAY;
    private int mSelectedTextColor = Color.BLACK;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics());
        mSelectedTextSize = mTextSize;
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<?> data) {
        mData = data == null ? new ArrayList<>() : data;
        mCurrentPosition = Math.max(0, Math.min(mCurrentPosition, mData.size() - 1));
        mScrollOffset = 0;
        requestLayout();
        invalidate();
    }

    public List<?> getData() {
        return mData;
    }

    public void setFormatter(WheelFormatter formatter) {
        mFormatter = formatter;
        invalidate();
    }

    public void setOnWheelChangedListener(OnWheelChangedListener listener) {
        mListener = listener;
    }

    public void setDefaultPosition(int position) {
        mCurrentPosition = Math.max(0, Math.min(position, mData.size() - 1));
        mScrollOffset = 0;
        invalidate();
    }

    /** Selects the item that equals value (or whose text equals value's text). */
    public void setDefaultValue(Object value) {
        int index = findPosition(value);
        if (index >= 0) setDefaultPosition(index);
    }

    public int findPosition(Object value) {
        if (value == null) return -1;
        for (int i = 0; i < mData.size(); i++) {
            Object item = mData.get(i);
            if (value.equals(item) || formatItem(value).equals(formatItem(item))) return i;
        }
        return -1;
    }

    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    @SuppressWarnings("unchecked")
    public <T> T getCurrentItem() {
        return mData.isEmpty() ? null : (T) mData.get(mCurrentPosition);
    }

    public String formatItem(Object item) {
        if (item == null) return "";
        return mFormatter != null ? mFormatter.formatItem(item) : item.toString();
    }

    /** In pixels. */
    public void setTextSize(float size) {
        mTextSize = size;
        requestLayout();
        invalidate();
    }

    /** In pixels. */
    public void setSelectedTextSize(float size) {
        mSelectedTextSize = size;
        requestLayout();
        invalidate();
    }

    public void setTextColor(int color) {
        mTextColor = color;
        invalidate();
    }

    public void setSelectedTextColor(int color) {
        mSelectedTextColor = color;
        invalidate();
    }

    private float itemHeight() {
        return Math.max(mTextSize, mSelectedTextSize) * 2f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mPaint.setTextSize(Math.max(mTextSize, mSelectedTextSize));
        float widest = 0;
        for (Object item : mData) widest = Math.max(widest, mPaint.measureText(formatItem(item)));
        int w = (int) widest + getPaddingLeft() + getPaddingRight() + (int) mTextSize;
        int h = (int) (itemHeight() * mVisibleItemCount) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData.isEmpty()) return;
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        int half = mVisibleItemCount / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int position = mCurrentPosition + i;
            if (position < 0 || position >= mData.size()) continue;
            float y = centerY + i * itemHeight - mScrollOffset;
            boolean selected = Math.abs(y - centerY) < itemHeight / 2f;
            mPaint.setTextSize(selected ? mSelectedTextSize : mTextSize);
            mPaint.setColor(selected ? mSelectedTextColor : mTextColor);
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            canvas.drawText(formatItem(mData.get(position)), centerX, y - (fm.ascent + fm.descent) / 2f, mPaint);
        }
        mPaint.setColor(Color.LTGRAY);
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, mPaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData.isEmpty()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                mScrollOffset += mDownY - event.getY();
                mDownY = event.getY();
                float itemHeight = itemHeight();
                while (mScrollOffset > itemHeight / 2f && mCurrentPosition < mData.size() - 1) {
                    mCurrentPosition++;
                    mScrollOffset -= itemHeight;
                }
                while (mScrollOffset < -itemHeight / 2f && mCurrentPosition > 0) {
                    mCurrentPosition--;
                    mScrollOffset += itemHeight;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Dragging moves the wheel row by row, and release snaps straight to the current
                // row with no fling or momentum, unlike the library, which keeps scrolling after a
                // fling.
                mScrollOffset = 0;
                invalidate();
                performClick();
                if (mListener != null) mListener.onWheelSelected(this, mCurrentPosition);
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
