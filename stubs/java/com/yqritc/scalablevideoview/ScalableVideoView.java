// Stand-in for the ScalableVideoView library (com.yqritc, not served): a TextureView that plays a video through an
// android MediaPlayer, fitted by its ScalableType.
package com.yqritc.scalablevideoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import androidx.annotation.NonNull;

import java.io.IOException;

/**
 * Only the Context-and-Uri data source and a few player calls are here; the library's other data
 * sources and its pause, stop, seekTo and position calls are absent.
 */
public class ScalableVideoView extends TextureView implements TextureView.SurfaceTextureListener,
        MediaPlayer.OnVideoSizeChangedListener {
    protected MediaPlayer mMediaPlayer;
    protected ScalableType mScalableType = ScalableType.NONE;

    public ScalableVideoView(Context context) {
        this(context, null);
    }

    public ScalableVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The layout's scalableType attribute is not read here, unlike the library, so the type stays
     * NONE until setScalableType is called.
     */
    public ScalableVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setSurfaceTextureListener(this);
    }

    private MediaPlayer player() {
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setOnVideoSizeChangedListener(this);
            if (isAvailable()) mMediaPlayer.setSurface(new Surface(getSurfaceTexture()));
        } else {
            mMediaPlayer.reset();
        }
        return mMediaPlayer;
    }

    public void setDataSource(@NonNull Context context, @NonNull Uri uri) throws IOException {
        player().setDataSource(context, uri);
    }

    public void setScalableType(ScalableType scalableType) {
        mScalableType = scalableType;
        if (mMediaPlayer != null) scaleVideoSize(mMediaPlayer.getVideoWidth(), mMediaPlayer.getVideoHeight());
    }

    public void setVolume(float leftVolume, float rightVolume) {
        mMediaPlayer.setVolume(leftVolume, rightVolume);
    }

    public void setLooping(boolean looping) {
        mMediaPlayer.setLooping(looping);
    }

    public void prepareAsync(MediaPlayer.OnPreparedListener listener) {
        mMediaPlayer.setOnPreparedListener(listener);
        mMediaPlayer.prepareAsync();
    }

    public void start() {
        mMediaPlayer.start();
    }

    public void release() {
        if (mMediaPlayer == null) return;
        mMediaPlayer.reset();
        mMediaPlayer.release();
        mMediaPlayer = null;
    }

    private void scaleVideoSize(int videoWidth, int videoHeight) {
        if (videoWidth == 0 || videoHeight == 0 || getWidth() == 0 || getHeight() == 0) return;
        float sx = (float) videoWidth / getWidth();
        float sy = (float) videoHeight / getHeight();
        Matrix matrix = new Matrix();
        switch (mScalableType) {
            case FIT_XY:
                break;
            case CENTER:
                matrix.setScale(sx, sy, getWidth() / 2f, getHeight() / 2f);
                break;
            case CENTER_CROP: {
                float scale = Math.max(1f / sx, 1f / sy);
                matrix.setScale(sx * scale, sy * scale, getWidth() / 2f, getHeight() / 2f);
                break;
            }
            case FIT_CENTER:
            case CENTER_INSIDE: {
                float scale = Math.min(1f / sx, 1f / sy);
                if (mScalableType == ScalableType.CENTER_INSIDE) scale = Math.min(scale, 1f);
                matrix.setScale(sx * scale, sy * scale, getWidth() / 2f, getHeight() / 2f);
                break;
            }
            default:
                matrix.setScale(sx, sy, 0, 0);
        }
        setTransform(matrix);
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        scaleVideoSize(width, height);
    }

    @Override
    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surfaceTexture, int width, int height) {
        if (mMediaPlayer != null) mMediaPlayer.setSurface(new Surface(surfaceTexture));
    }

    @Override
    public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {
        if (mMediaPlayer != null) scaleVideoSize(mMediaPlayer.getVideoWidth(), mMediaPlayer.getVideoHeight());
    }

    @Override
    public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        release();
    }
}
