/*
 * Shows a one-item popup menu just above a touch point, on a transparent background. The
 * constructor inflates the layout at once, so menuText is ready for setMenuClickListener before
 * showAtPoint places the window relative to the parent window's top-left corner.
 */
package com.velviren.driving.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.luck.picture.lib.utils.DensityUtil;
import com.velviren.driving.R;

/**
 * 标签菜单Popup
 */
public class SingleMenuPopup extends PopupWindow {
    public Context context;

    public TextView menuText;

    public SingleMenuPopup(Context context) {
        super(context);
        this.context = context;

        initView();
    }

    public final void initView() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.view_pop_single_menu, null);

        menuText = contentView.findViewById(R.id.tv_menu);

        setContentView(contentView);

        // Outside touches and focus, together with the background set below, let a tap outside the
        // popup or the back key dismiss it.
        setOutsideTouchable(true);
        setFocusable(true);

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(DensityUtil.dip2px(context, 50.0F));

        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void showAtPoint(View parentView, Point point) {
        int xOffset = point.x;
        // Lifts the popup 70dp above the point; if that gives zero or less (touch near the top),
        // the popup is shown at point.y itself.
        int yOffset = point.y - DensityUtil.dip2px(context, 70.0F);
        showAtLocation(parentView, Gravity.TOP | Gravity.LEFT, xOffset, yOffset > 0 ? yOffset : point.y);
    }

    public void setMenuClickListener(View.OnClickListener clickListener) {
        menuText.setOnClickListener(clickListener);
    }
}
