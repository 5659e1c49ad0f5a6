/*
 * Wraps a VideoView under a title strip and turns the VideoView's callbacks into PlayerListener
 * calls. Callers set the listener, title, options and source. setVideoSource starts playback only
 * if setAutoPlay(true) came first; otherwise startPlay must be called. A main-thread ticker drives
 * the progress reports until release removes it.
 */
package com.velviren.driving.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * The app's video player for lessons and weekly videos, on android's VideoView: a title bar whose
 * tap calls onClickBack, the video, and a listener told when playback starts, of each second of
 * progress, at the end and on an error. It pauses with its lifecycle owner and is released with it.
 */
public class PlayerView extends FrameLayout {

    /**
     * Every method has an empty default, so a listener overrides only the events it needs; each
     * call passes this view, except onError.
     */
    public interface PlayerListener {
        default void onClickBack(@Nullable PlayerView view) {
        }

        default void onPlayStart(@Nullable PlayerView view) {
        }

        default void onPlayProgress(@Nullable PlayerView view) {
        }

        default void onPlayEnd(@Nullable PlayerView view) {
        }

        default void onError() {
        }
    }

    private final VideoView videoView;
    private final TextView titleView;
    /**
     * Bound to the main looper, so the ticker and the listener calls it makes run on the UI
     * thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private PlayerListener listener;
    private String source;
    private boolean autoPlay;
    private boolean gestureEnabled = true;
    private boolean progressEnabled = true;
    private boolean wifiTip;

    /**
     * Reposts itself every 1000 ms for as long as it stays queued, but reports only while the
     * video is playing, so a pause keeps the loop alive but silent.
     */
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            if (videoView.isPlaying() && listener != null) listener.onPlayProgress(PlayerView.this);
            handler.postDelayed(this, 1000);
        }
    };

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setPadding(24, 24, 24, 24);
        titleView.setOnClickListener(v -> {
            if (listener != null) listener.onClickBack(this);
        });
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        // onPlayStart fires when the media is prepared after setVideoURI, not at the start() call.
        videoView.setOnPreparedListener(mp -> {
            if (listener != null) listener.onPlayStart(this);
        });
        videoView.setOnCompletionListener(mp -> {
            if (listener != null) listener.onPlayEnd(this);
        });
        // Returning true marks the error as handled, so VideoView shows no error dialog of its own
        // and does not go on to call the completion listener.
        videoView.setOnErrorListener((mp, what, extra) -> {
            if (listener != null) listener.onError();
            return true;
        });
    }

    public void setOnPlayListener(@Nullable PlayerListener listener) {
        this.listener = listener;
    }

    /**
     * Each call registers another observer and nothing removes it, so it lives as long as the
     * owner's lifecycle.
     */
    public void setLifecycleOwner(@NonNull LifecycleOwner owner) {
        owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onPause(@NonNull LifecycleOwner owner) {
                videoView.pause();
            }

            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                release();
            }
        });
    }

    public void setVideoTitle(@Nullable String title) {
        // The strip shows a fixed back label, two spaces and the title; a null title leaves the
        // label alone.
        titleView.setText("返回  " + (title == null ? "" : title));
    }

    public void setVideoSource(@Nullable String url) {
        source = url;
        // Playback begins here only when autoPlay was already set; setting autoPlay later does not
        // start a source given earlier.
        if (autoPlay) startPlay(true);
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    /** Whether the user may seek by dragging; the lessons that may not be skipped turn it off. */
    public void setGestureEnabled(boolean enabled) {
        gestureEnabled = enabled;
    }

    public void setProgressEnable(boolean enabled) {
        progressEnabled = enabled;
    }

    public void setIsWifiTip(boolean tip) {
        wifiTip = tip;
    }

    /** Loads the source and, with play, starts it. */
    public void startPlay(boolean play) {
        // With no source nothing is loaded or started.
        if (source == null) return;
        videoView.setVideoURI(Uri.parse(source));
        if (play) {
            videoView.start();
            // Removing the ticker before posting it keeps at most one in the queue, so repeated
            // startPlay calls do not multiply progress events.
            handler.removeCallbacks(ticker);
            handler.post(ticker);
        }
    }

    /** The position played, in milliseconds. */
    public int getProgress() {
        return videoView.getCurrentPosition();
    }

    /**
     * Takes milliseconds, the same unit getProgress returns.
     */
    public void setProgress(int position) {
        videoView.seekTo(position);
    }

    /**
     * Removes the ticker before stopping playback, so no progress event follows; the listener
     * itself stays set.
     */
    public void release() {
        handler.removeCallbacks(ticker);
        videoView.stopPlayback();
    }
}
