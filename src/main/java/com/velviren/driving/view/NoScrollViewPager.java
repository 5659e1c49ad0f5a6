/*
 * Wraps ViewPager so swiping between pages can be switched off while code can still change the
 * page. The public noScroll flag, true by default and set through setNoScroll, is read on each
 * touch event by both touch handlers, and the two-argument setCurrentItem takes its animation
 * choice from the smoothScroll field.
 */
package com.velviren.driving.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoScrollViewPager extends ViewPager {

    //true设置ViewPager不可以滑动  false设置页面可以滑动
    public boolean noScroll = true;
    public boolean smoothScroll = false;


    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollViewPager(Context context) {
        super(context);
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    // ViewPager不消费使用手指 触摸事件
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false here and in onTouchEvent means the pager never claims a drag, so the
        // gesture stays with the child or parent and the page does not move by hand.
        if (noScroll)
            return false;
        else
            return super.onInterceptTouchEvent(event);
    }

    // 通过代码方式设置ViewPager是否可以滚动
    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    // ViewPager不消费滑动事件
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (noScroll)
            return false;
        else
            return super.onTouchEvent(event);
    }

    // 忽略传入的参数，始终使用字段smoothScroll
    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, this.smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
    }

}
