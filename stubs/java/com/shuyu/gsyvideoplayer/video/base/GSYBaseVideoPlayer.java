// Stand-in for the GSYVideoPlayer library (com.shuyu, not served): the player view; it plays through an android
// VideoView that it holds.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.VideoView;

public abstract class GSYBaseVideoPlayer extends FrameLayout {
    protected final VideoView mVideoView;

    public GSYBaseVideoPlayer(Context context) {
        this(context, null);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mVideoView = new VideoView(context);
        addView(mVideoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    /** Sets the video to play; returns false for an empty url. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        if (url == null || url.isEmpty()) return false;
        mVideoView.setVideoURI(Uri.parse(url));
        return true;
    }

    public void startPlayLogic() {
        mVideoView.start();
    }

    public void onVideoPause() {
        mVideoView.pause();
    }

    public void release() {
        mVideoView.stopPlayback();
    }
}
