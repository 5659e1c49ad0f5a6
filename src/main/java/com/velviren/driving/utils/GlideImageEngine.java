/*
 * Adapts Glide to the picture selector's ImageEngine interface, with one method per kind of image
 * the selector shows. Each load method first passes the context to
 * ActivityCompatHelper.assertValidRequest and returns without loading when the helper rejects it.
 * Otherwise the method builds a Glide request with its own size, crop and placeholder.
 * pauseRequests and resumeRequests forward straight to Glide for the same context, and getInstance
 * hands out one shared instance.
 */
package com.velviren.driving.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.utils.ActivityCompatHelper;
import com.velviren.driving.R;

/**
 * 使用Glide实现图片加载引擎
 */
public class GlideImageEngine implements ImageEngine {

    public GlideImageEngine() {
    }

    /**
     * The holder class is initialised on the first getInstance call, so the shared instance is
     * created lazily and only once, under the JVM's class-initialisation locking.
     */
    public static final class SingletonHolder {
        public static final GlideImageEngine INSTANCE = new GlideImageEngine();
    }

    public static GlideImageEngine getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 加载图片
     *
     * @param context 上下文
     * @param url     资源url
     * @param imageView  图片承载控件
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 加载图片
     *
     * @param context   上下文
     * @param img  imageView
     * @param url       资源url
     * @param maxWidth  最大的宽度
     * @param maxHeight 最大的高度
     */
    @Override
    public void loadImage(Context context, ImageView img, String url, int maxWidth, int maxHeight) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context)
                .load(url)
                .override(maxWidth, maxHeight)
                .into(img);
    }

    /**
     * 加载相册目录封面
     *
     * @param context   上下文
     * @param url       图片路径
     * @param imageView 封面显示的控件
     */
    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // asBitmap decodes a still bitmap; the 180x180 override is scaled by sizeMultiplier 0.5
        // into a 90x90 request, and CenterCrop runs before RoundedCorners(8), so the corners are
        // rounded on the already cropped square.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .override(180, 180)
                .sizeMultiplier(0.5f)
                .transform(new CenterCrop(), new RoundedCorners(8))
                .placeholder(R.drawable.ps_image_placeholder)
                .into(imageView);
    }

    /**
     * 加载九宫格图片
     *
     * @param context   上下文
     * @param url       图片路径
     * @param imageView 显示图片控件
     */
    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Grid cells request a 200x200 centre-cropped image and show ps_image_placeholder until
        // the image arrives.
        Glide.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .placeholder(R.drawable.ps_image_placeholder)
                .into(imageView);
    }

    /**
     * 暂停加载
     *
     * @param context 触发fragment，activity的context
     */
    @Override
    public void pauseRequests(Context context) {
        // Unlike the load methods, this goes to Glide.with without the assertValidRequest check;
        // resumeRequests is its counterpart for the same context.
        Glide.with(context).pauseRequests();
    }

    /**
     * 恢复加载
     *
     * @param context 触发fragment，activity的context
     */
    @Override
    public void resumeRequests(Context context) {
        Glide.with(context).resumeRequests();
    }
}
