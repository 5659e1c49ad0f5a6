// Stand-in for the AndroidPicker/WheelPicker library (com.github.gzuliyujiang, not served): three linked wheels: the second lists what belongs to the first wheel's item,
// the third what belongs to the second's (an address: province, city, county).
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.gzuliyujiang.wheelpicker.contract.LinkageProvider;
import com.github.gzuliyujiang.wheelpicker.contract.OnLinkageSelectedListener;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.ArrayList;

public class LinkageWheelLayout extends BaseWheelLayout {
    private WheelView firstWheelView;
    private WheelView secondWheelView;
    private WheelView thirdWheelView;
    private LinkageProvider provider;
    private OnLinkageSelectedListener onLinkageSelectedListener;

    public LinkageWheelLayout(Context context) {
        super(context);
        init();
    }

    public LinkageWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LinkageWheelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The stub gives its wheels no label views, whereas the library's layout has a label
        // beside each wheel.
        firstWheelView = addWheel(null);
        secondWheelView = addWheel(null);
        thirdWheelView = addWheel(null);
        firstWheelView.setOnWheelChangedListener((v, p) -> {
            secondWheelView.setDefaultPosition(0);
            thirdWheelView.setDefaultPosition(0);
            refill();
            notifySelected();
        });
        secondWheelView.setOnWheelChangedListener((v, p) -> {
            thirdWheelView.setDefaultPosition(0);
            refill();
            notifySelected();
        });
        thirdWheelView.setOnWheelChangedListener((v, p) -> notifySelected());
    }

    public void setData(LinkageProvider provider) {
        this.provider = provider;
        firstWheelView.setVisibility(provider.firstLevelVisible() ? View.VISIBLE : View.GONE);
        thirdWheelView.setVisibility(provider.thirdLevelVisible() ? View.VISIBLE : View.GONE);
        firstWheelView.setData(provider.provideFirstData());
        firstWheelView.setDefaultPosition(0);
        secondWheelView.setDefaultPosition(0);
        thirdWheelView.setDefaultPosition(0);
        refill();
    }

    /** Selects the items equal to (or named as) the given values, level by level. */
    public void setDefaultValue(Object first, Object second, Object third) {
        if (provider == null) return;
        int i = provider.findFirstIndex(first);
        firstWheelView.setDefaultPosition(Math.max(i, 0));
        secondWheelView.setData(provider.linkageSecondData(firstWheelView.getCurrentPosition()));
        int j = provider.findSecondIndex(firstWheelView.getCurrentPosition(), second);
        secondWheelView.setDefaultPosition(Math.max(j, 0));
        thirdWheelView.setData(provider.linkageThirdData(firstWheelView.getCurrentPosition(),
                secondWheelView.getCurrentPosition()));
        int k = provider.findThirdIndex(firstWheelView.getCurrentPosition(), secondWheelView.getCurrentPosition(), third);
        thirdWheelView.setDefaultPosition(Math.max(k, 0));
    }

    private void refill() {
        if (provider == null) return;
        int first = firstWheelView.getCurrentPosition();
        secondWheelView.setData(first < firstWheelView.getData().size() ? provider.linkageSecondData(first)
                : new ArrayList<>());
        int second = secondWheelView.getCurrentPosition();
        thirdWheelView.setData(provider.thirdLevelVisible() && second < secondWheelView.getData().size()
                ? provider.linkageThirdData(first, second) : new ArrayList<>());
    }

    private void notifySelected() {
        if (onLinkageSelectedListener == null) return;
        onLinkageSelectedListener.onLinkageSelected(firstWheelView.getCurrentItem(), secondWheelView.getCurrentItem(),
                thirdWheelView.getCurrentItem());
    }

    public void setOnLinkageSelectedListener(OnLinkageSelectedListener listener) {
        onLinkageSelectedListener = listener;
    }

    public WheelView getFirstWheelView() { return firstWheelView; }

    public WheelView getSecondWheelView() { return secondWheelView; }

    public WheelView getThirdWheelView() { return thirdWheelView; }
}
