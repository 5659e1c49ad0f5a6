/*
 * Lays out a list of tag chips from left to right, and can add an arrow and a "more" view.
 * setNormalTags or setAccidentTags replaces all children with one inflated chip per item, drawn as
 * selected or default and marked with TAG_SELECTABLE. onMeasure then measures the children, adds
 * the arrow and more views in accidentMode, and places the children itself, so onLayout does
 * nothing. With both modes off, chips wrap onto new rows. With either mode on, they stay on one
 * row that ends before the more view and the arrow. A chip click reports its list index through
 * OnTagClickListener, and the more view reports -1.
 */
package com.velviren.driving.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.gyf.cactus.core.net.driving.bean.AccidentData;
import com.velviren.driving.R;
import com.velviren.driving.manager.AccidentCache;
import com.velviren.driving.viewmodel.NormalTag;

import java.util.List;

public class TagCloudView extends ViewGroup {

    public static final String LOG_TAG = TagCloudView.class.getSimpleName();
    public LayoutInflater inflater;
    /**
     * Read as a plain integer in sp and applied only to the more view, and only when the default
     * item layout is used.
     */
    public float textSize;
    public int textColor;
    public int tagBackgroundRes;
    public int horizontalSpacing;
    public int horizontalPadding;
    public int verticalSpacing;
    public int itemLayoutRes;


    /**
     * Kept so showNormalTags and showAccidentTags can rebuild the children from the same lists.
     */
    public List<NormalTag> normalTags;
    public List<AccidentData> accidentTags;
    /**
     * View tag that marks list chips, so that measuring and layout can tell them apart from the
     * untagged arrow and more views.
     */
    public static final int TAG_SELECTABLE = 1;
    public boolean forceSelected;
    public OnTagClickListener onTagClickListener;
    public static final String ELLIPSIS_TEXT = " … ";

    public static final boolean DEFAULT_ALLOW_WRAP = true;
    public static final int DEFAULT_TEXT_SIZE = 14;  //sp
    public static final int DEFAULT_TEXT_COLOR = -1;
    public static final int DEFAULT_BACKGROUND = R.drawable.tag_background;
    public static final int DEFAULT_HORIZONTAL_SPACING = 6;
    public static final int DEFAULT_HORIZONTAL_PADDING = 8;
    public static final int DEFAULT_VERTICAL_SPACING = 5;
    public static final int DEFAULT_ITEM_LAYOUT = R.layout.item_tag;

    public static final int DEFAULT_ARROW = R.drawable.arrow_right;
    public static final boolean DEFAULT_ACCIDENT_MODE = false;
    public static final boolean DEFAULT_SHOW_MORE = true;
    public static final boolean DEFAULT_INTERCEPT_TOUCH = true;
    /**
     * When false, either mode makes this group intercept every touch (see onInterceptTouchEvent).
     */
    public boolean interceptTouch;

    public boolean accidentMode;
    public boolean showArrow, showMore;
    public int arrowRes;
    public String moreText;

    public ImageView arrowView = null;
    public int arrowWidth, arrowHeight;
    /**
     * Set to 0 when all chips fit, so that layoutChildrenWithMore reserves no room for the more
     * view.
     */
    public int moreWidth = 0;
    public int moreHeight = 0;
    public TextView moreView = null;
    /**
     * Holds the inflated more view across measure passes, because layoutChildrenWithMore may set
     * moreView to null; addMoreViews restores moreView from it.
     */
    private TextView moreChild = null;
    /**
     * Saved by onMeasure and used as the row width limit by both layout methods.
     */
    public int widthSize;
    public int heightSize;
    public boolean normalMode;

    public TagCloudView(Context context) {
        this(context, null);
    }

    public TagCloudView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return super.generateLayoutParams(attrs);
    }

    public TagCloudView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        inflater = LayoutInflater.from(context);
        Resources.Theme theme = context.getTheme();

        // defStyle is passed both as the default style attribute and as the default style
        // resource.
        TypedArray a = theme.obtainStyledAttributes(attrs, R.styleable.TagCloudView, defStyle, defStyle);

        // text_size不需要带单位
        textSize = a.getInteger(R.styleable.TagCloudView_tcv_textSize, DEFAULT_TEXT_SIZE);
        textColor = a.getColor(R.styleable.TagCloudView_tcv_textColor, DEFAULT_TEXT_COLOR);
        tagBackgroundRes = a.getResourceId(R.styleable.TagCloudView_tcv_background, DEFAULT_BACKGROUND);
        horizontalSpacing = a.getDimensionPixelSize(R.styleable.TagCloudView_tcv_horizontalSpacing, DEFAULT_HORIZONTAL_SPACING);
        horizontalPadding = a.getDimensionPixelSize(R.styleable.TagCloudView_tcv_horizontalPadding, DEFAULT_HORIZONTAL_PADDING);
        verticalSpacing = a.getDimensionPixelSize(R.styleable.TagCloudView_tcv_verticalSpacing, DEFAULT_VERTICAL_SPACING);
        interceptTouch = a.getBoolean(R.styleable.TagCloudView_tcv_interceptTouch, DEFAULT_INTERCEPT_TOUCH);

        arrowRes = a.getResourceId(R.styleable.TagCloudView_tcv_arrow, DEFAULT_ARROW);
        accidentMode = a.getBoolean(R.styleable.TagCloudView_tcv_accidentMode, DEFAULT_ACCIDENT_MODE);
        showArrow = a.getBoolean(R.styleable.TagCloudView_tcv_showArrow, true);
        showMore = a.getBoolean(R.styleable.TagCloudView_tcv_showMore, DEFAULT_SHOW_MORE);

        // May be null; addMoreViews then uses ELLIPSIS_TEXT.
        moreText = a.getString(R.styleable.TagCloudView_tcv_moreText);
        itemLayoutRes = a.getResourceId(R.styleable.TagCloudView_tcv_itemLayout, DEFAULT_ITEM_LAYOUT);

        a.recycle();
    }


    /**
     * A null or empty list leaves the view with no children. When forceSelected is true, every
     * chip is drawn as selected whatever the item's own state.
     */
    public void setNormalTags(List<NormalTag> normalTags, boolean forceSelected) {
        this.normalTags = normalTags;
        this.forceSelected = forceSelected;
        this.removeAllViews();
        if (this.normalTags != null && this.normalTags.size() > 0) {
            for (int i = 0; i < this.normalTags.size(); i++) {
                NormalTag normalTag = this.normalTags.get(i);
                View view = inflater.inflate(R.layout.layout_item_tag, null);
                TextView tv = view.findViewById(R.id.tv_content);
                FrameLayout flSelected = view.findViewById(R.id.fl_selected);
                if (normalTag.isSelected() || forceSelected) {
                    flSelected.setVisibility(VISIBLE);
                    tv.setBackgroundResource(R.drawable.shape_tag_selected);
                    tv.setTextColor(Color.parseColor("#006066"));
                } else {
                    flSelected.setVisibility(GONE);
                    tv.setBackgroundResource(R.drawable.shape_tag_default);
                    tv.setTextColor(Color.parseColor("#666666"));
                }
                view.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                tv.setText(normalTag.getTag());
                view.setTag(TAG_SELECTABLE);
                view.setClickable(AccidentCache.INSTANCE.isEditMode());
                // Copies the loop index into a final local so the click listener reports this
                // chip's position.
                int finalI = i;
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onTagClickListener != null) {
                            // Passes the chip's TextView, not the inflated root view.
                            onTagClickListener.onTagClick(finalI, tv);
                        }
                    }
                });
                this.addView(view);
            }
        }
        postInvalidate();
    }

    /**
     * Works the same way as setNormalTags, but reads its items and chip text from AccidentData.
     */
    public void setAccidentTags(List<AccidentData> accidentTags, boolean forceSelected) {
        this.accidentTags = accidentTags;
        this.forceSelected = forceSelected;
        this.removeAllViews();
        if (this.accidentTags != null && this.accidentTags.size() > 0) {
            for (int i = 0; i < this.accidentTags.size(); i++) {
                AccidentData accidentInfo = this.accidentTags.get(i);
                View view = inflater.inflate(R.layout.layout_item_tag, null);
                TextView tv = view.findViewById(R.id.tv_content);
                FrameLayout flSelected = view.findViewById(R.id.fl_selected);
                if (accidentInfo.isSelected() || forceSelected) {
                    flSelected.setVisibility(VISIBLE);
                    tv.setBackgroundResource(R.drawable.shape_tag_selected);
                    tv.setTextColor(Color.parseColor("#006066"));
                } else {
                    flSelected.setVisibility(GONE);
                    tv.setBackgroundResource(R.drawable.shape_tag_default);
                    tv.setTextColor(Color.parseColor("#666666"));
                }
                view.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                tv.setText(accidentInfo.getAccidentTypeData());
                view.setTag(TAG_SELECTABLE);
                view.setClickable(AccidentCache.INSTANCE.isEditMode());
                int finalI = i;
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onTagClickListener != null) {
                            onTagClickListener.onTagClick(finalI, tv);
                        }
                    }
                });
                this.addView(view);
            }
        }
        postInvalidate();
    }


    /**
     * Adds measured width plus horizontalSpacing for each tagged chip, then padding on both sides.
     * For example, chips 60 and 80 wide with spacing 6 and padding 8 give 66+86+16 = 168. It
     * relies on the children having been measured already.
     */
    private int getTextTotalWidth() {
        if (getChildCount() == 0) return 0;

        int totalWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Object obj = child.getTag();
            if (obj != null && (Integer) obj == TAG_SELECTABLE) {
                totalWidth += child.getMeasuredWidth() + horizontalSpacing;
            }
        }
        totalWidth += 2 * horizontalPadding;
        return totalWidth;
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        widthSize = MeasureSpec.getSize(widthMeasureSpec);
        heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Children are measured first, because addMoreViews and both layout methods read their
        // measured sizes.
        this.measureChildren(widthMeasureSpec, heightMeasureSpec);

        addMoreViews(widthMeasureSpec, heightMeasureSpec);

        // The layout pass starts from a top offset of verticalSpacing and returns the total
        // content height.
        int actualHeight = verticalSpacing;
        if (!accidentMode && !normalMode) {
            actualHeight = layoutChildren(0, actualHeight);
        } else {
            actualHeight = layoutChildrenWithMore(0, actualHeight);
        }

        int measuredHeight = -1;
        // An exact height spec wins; otherwise the height is the one found by the layout pass. The
        // width is always the spec size, whatever its mode.
        if (heightMode == MeasureSpec.EXACTLY) {
            measuredHeight = heightSize;
        } else {
            // The sum of the tags heights should do it
            measuredHeight = actualHeight;
        }

        setMeasuredDimension(widthSize, measuredHeight);
    }


    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
    }


    /**
     * Places chips in rows and wraps to a new row when the next chip would pass widthSize. With
     * width 300, spacing 6, padding 8 and chips 100×30, chip 0 ends at right 106 and is laid out
     * at 14–114. Chip 1 ends at 212. Chip 2 reaches 318, and 318+14 > 300, so it wraps: bottom
     * becomes 36+30+5 = 71 and it is laid out at 14–114. The first child resets bottom to height +
     * horizontalSpacing, so paddingTop only counts when there are no children.
     */
    public final int layoutChildren(int paddingLeft, int paddingTop) {
        int right = paddingLeft;
        int bottom = paddingTop;
        View view;
        for (int i = 0; i < getChildCount(); i++) {
            view = getChildAt(i);
            int width = view.getMeasuredWidth();
            int height = view.getMeasuredHeight();
            right += width + horizontalSpacing;
            if (i == 0) {
                bottom = height + horizontalSpacing;
            }
            if ((right + horizontalPadding + horizontalSpacing) > widthSize) {
                bottom += height + verticalSpacing;
                right = width + horizontalSpacing;
                view.layout(horizontalSpacing + horizontalPadding, bottom - height, right + horizontalPadding, bottom);
            } else {
                view.layout(right - width + horizontalPadding, bottom - height, right + horizontalPadding, bottom);
            }
        }

        // Adds a bottom margin and returns the total height, used by onMeasure when the height is
        // not exact.
        bottom += horizontalSpacing;
        return bottom;
    }

    /**
     * Lays out one row of chips that stops before the space kept for the more view and the arrow.
     */
    public final int layoutChildrenWithMore(int paddingLeft, int paddingTop) {
        int right = paddingLeft + horizontalSpacing;
        int bottom = paddingTop;
        View view;
        int textWidth = getTextTotalWidth();

        // If all chips fit beside the arrow, the more view is dropped for this pass and takes no
        // width.
        if (textWidth < widthSize - arrowWidth) {
            moreView = null;
            moreWidth = 0;
        }
        for (int i = 0; i < getChildCount(); i++) {
            view = getChildAt(i);
            int width = view.getMeasuredWidth();
            int height = view.getMeasuredHeight();
            // The first child advances right by its width alone, since right already starts at
            // horizontalSpacing. Each later child also adds horizontalPadding.
            if (i == 0) {
                right += width;
                bottom = height + horizontalSpacing;
            } else {
                right += width + horizontalPadding;
            }
            // Untagged children (the arrow and more views) are not positioned here, though their
            // width has already been added to right above.
            if (view.getTag() == null || (Integer) view.getTag() != TAG_SELECTABLE) continue;
            // Stops at the first chip that would run into the kept space. With width 300, spacing
            // 6, padding 8, more 40 and arrow 20, that happens once right reaches 220. right then
            // steps back to end at the chip before, and no later chip is laid out in this pass.
            if (right + horizontalPadding + horizontalSpacing + horizontalSpacing + moreWidth + arrowWidth >= widthSize) {
                right -= (width + horizontalSpacing);
                break;
            }
            view.layout(right - width + verticalSpacing, bottom - height, right + verticalSpacing, bottom);
        }
        if (moreView != null) {
            // Puts the more view after the last placed chip, bottom-aligned with the row.
            moreView.layout(right + horizontalSpacing + verticalSpacing, bottom - moreHeight, right + horizontalSpacing + verticalSpacing + moreWidth, bottom);
        }
        bottom += horizontalSpacing;
        if (arrowView != null) {
            // Pins the arrow to the right edge and centers it in the row height. For example,
            // bottom 42 and arrow height 24 give top 9.
            arrowView.layout(widthSize - arrowWidth - horizontalSpacing, (bottom - arrowHeight) / 2, widthSize - horizontalSpacing, (bottom - arrowHeight) / 2 + arrowHeight);
        }
        return bottom;
    }

    /**
     * Does nothing outside accidentMode, so the wrapping layout never gets an arrow or a more view
     * from here.
     */
    public final void addMoreViews(int widthMeasureSpec, int heightMeasureSpec) {
        if (!accidentMode) return;


        if (showArrow) {
            // Recreated when missing or detached, because setAccidentTags and setNormalTags remove
            // all children.
            if (arrowView == null || arrowView.getParent() != this) {
                arrowView = new ImageView(getContext());
                arrowView.setImageResource(arrowRes);
                arrowView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                arrowView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                this.addView(arrowView);
            }
            measureChild(arrowView, widthMeasureSpec, heightMeasureSpec);
            arrowWidth = arrowView.getMeasuredWidth();
            arrowHeight = arrowView.getMeasuredHeight();
        }

        if (showMore) {
            if (moreChild == null || moreChild.getParent() != this) {
                // The item layout must have a TextView as its root, because of this cast.
                moreView = (TextView) inflater.inflate(itemLayoutRes, null);

                // A custom item layout keeps its own styling; only the default layout gets the XML
                // background, size and color.
                if (itemLayoutRes == DEFAULT_ITEM_LAYOUT) {
                    moreView.setBackgroundResource(tagBackgroundRes);
                    moreView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                    moreView.setTextColor(textColor);
                }

                LayoutParams moreLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT);
                moreView.setLayoutParams(moreLayoutParams);
                moreView.setText(moreText == null || moreText.equals("") ? ELLIPSIS_TEXT : moreText);
                this.addView(moreView);
                moreView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != onTagClickListener) {
                            // Position -1 tells the listener the more view was tapped rather than
                            // a chip.
                            onTagClickListener.onTagClick(-1, v);
                        }
                    }
                });
                moreChild = moreView;
            }
            // Restores moreView on every pass, because layoutChildrenWithMore may have set it to
            // null.
            moreView = moreChild;
            measureChild(moreView, widthMeasureSpec, heightMeasureSpec);
            moreHeight = moreView.getMeasuredHeight();
            moreWidth = moreView.getMeasuredWidth();
        }
    }

    /**
     * public function
     */
    public void showAccidentTags(boolean isAccidentInfo) {
        // Sets the mode, then rebuilds from the stored list with every chip forced selected.
        this.accidentMode = isAccidentInfo;
        setAccidentTags(accidentTags, true);
    }

    public void showNormalTags(boolean isNormalInfo) {
        // Sets the mode, then rebuilds from the stored list with every chip forced selected.
        this.normalMode = isNormalInfo;
        setNormalTags(normalTags, true);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returns true, taking all touches away from the chips, only when interceptTouch is false
        // and either mode is on; otherwise the default ViewGroup behavior applies.
        return !interceptTouch && accidentMode || !interceptTouch && normalMode || super.onInterceptTouchEvent(ev);
    }


    /**
     * The listener is read when a click happens, so it can be set before or after the tags are
     * built.
     */
    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    /**
     * position is the chip's index in the list, or -1 for the more view; view is the chip's
     * TextView or the more view.
     */
    public interface OnTagClickListener {
        public void onTagClick(int position, View view);
    }
}
