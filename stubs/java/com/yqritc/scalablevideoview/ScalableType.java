// Stand-in for the ScalableVideoView library (com.yqritc, not served): how the video is fitted into the view.
package com.yqritc.scalablevideoview;

public enum ScalableType {
    NONE, FIT_XY, FIT_CENTER, CENTER, CENTER_CROP, CENTER_INSIDE
}
