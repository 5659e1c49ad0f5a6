// Stand-in for the BGABanner library (not served): a pager of images; as a guide it shows the "enter" view on the
// last page only and the "skip" view on the others, and a tap on either reaches the GuideDelegate.
package cn.bingoogolapple.bgabanner;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * In this stub the banner is only a plain ViewPager of image pages, with no indicator dots and no
 * automatic paging, unlike BGABanner, which draws indicator points and turns its pages on its own
 * by default.
 */
public class BGABanner extends RelativeLayout {
    private final ViewPager mViewPager;
    private final List<View> mViews = new ArrayList<>();
    private View mEnterView;
    private View mSkipView;

    public BGABanner(Context context) {
        this(context, null);
    }

    public BGABanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BGABanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager = new ViewPager(context);
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateGuideViews(position);
            }
        });
    }

    /** One page per drawable, decoded no larger than the given size. */
    public void setData(BGALocalImageSize localImageSize, ImageView.ScaleType scaleType, @DrawableRes int... resIds) {
        mViews.clear();
        for (int resId : resIds) {
            ImageView image = new ImageView(getContext());
            image.setScaleType(scaleType);
            Bitmap bitmap = decode(resId, localImageSize);
            if (bitmap != null) {
                image.setImageBitmap(bitmap);
            } else {
                image.setImageResource(resId);
            }
            mViews.add(image);
        }
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mViews.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View view = mViews.get(position);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        updateGuideViews(mViewPager.getCurrentItem());
    }

    private Bitmap decode(int resId, BGALocalImageSize size) {
        if (size == null) return null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(getResources(), resId, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) return null;
        int sample = 1;
        while (options.outWidth / (sample * 2) >= size.getMaxWidth()
                || options.outHeight / (sample * 2) >= size.getMaxHeight()) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeResource(getResources(), resId, options);
    }

    /**
     * The views with these ids (looked up in this banner's screen) become the guide's enter and skip buttons.
     */
    public void setEnterSkipViewIdAndDelegate(@IdRes int enterResId, @IdRes int skipResId, GuideDelegate delegate) {
        Activity activity = findActivity(getContext());
        View root = activity != null ? activity.getWindow().getDecorView() : getRootView();
        mEnterView = enterResId == 0 ? null : root.findViewById(enterResId);
        mSkipView = skipResId == 0 ? null : root.findViewById(skipResId);
        OnClickListener click = v -> {
            if (delegate != null) delegate.onClickEnterOrSkip();
        };
        if (mEnterView != null) mEnterView.setOnClickListener(click);
        if (mSkipView != null) mSkipView.setOnClickListener(click);
        updateGuideViews(mViewPager.getCurrentItem());
    }

    private void updateGuideViews(int position) {
        boolean last = mViews.isEmpty() || position == mViews.size() - 1;
        if (mEnterView != null) mEnterView.setVisibility(last ? VISIBLE : GONE);
        if (mSkipView != null) mSkipView.setVisibility(last ? GONE : VISIBLE);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public interface GuideDelegate {
        void onClickEnterOrSkip();
    }
}
