// Stand-in for the GSYVideoPlayer library (com.shuyu, not served): turns the activity between portrait and
// landscape as the device is turned, until releaseListener().
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class OrientationUtils {
    private final Activity mActivity;
    private final GSYBaseVideoPlayer mVideoPlayer;
    private OrientationEventListener mListener;

    public OrientationUtils(Activity activity, GSYBaseVideoPlayer player) {
        mActivity = activity;
        mVideoPlayer = player;
        mListener = new OrientationEventListener(activity.getApplicationContext()) {
            @Override
            public void onOrientationChanged(int degrees) {
                if (degrees == ORIENTATION_UNKNOWN) return;
                if (degrees >= 315 || degrees <= 45) {
                    setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else if (degrees >= 225 && degrees <= 315) {
                    setOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else if (degrees >= 45 && degrees <= 135) {
                    setOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                }
            }
        };
        mListener.enable();
    }

    private void setOrientation(int orientation) {
        if (mActivity.getRequestedOrientation() != orientation) mActivity.setRequestedOrientation(orientation);
    }

    public GSYBaseVideoPlayer getVideoPlayer() {
        return mVideoPlayer;
    }

    public void releaseListener() {
        if (mListener != null) mListener.disable();
        mListener = null;
    }
}
