/*
 * Wraps a content timeline that has exactly one period and one window, and attaches one fixed ad
 * playback state to that period. getPeriod lets the wrapped timeline fill the period, then sets it
 * again with the same values plus the ad state. getWindow fills in a missing window duration from
 * the ad state's content duration.
 */
package app.ads;

import androidx.annotation.VisibleForTesting;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.ForwardingTimeline;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.util.Assertions;

@VisibleForTesting(otherwise = VisibleForTesting.PACKAGE_PRIVATE)
public final class AdPlaybackTimeline extends ForwardingTimeline {
    public final AdPlaybackState adPlaybackState;

    /**
     * Wraps a content timeline and attaches the given ad playback state to its period.
     *
     * @param contentTimeline The wrapped content timeline.
     * @param adPlaybackState The ad playback state set on the period.
     */
    public AdPlaybackTimeline(Timeline contentTimeline, AdPlaybackState adPlaybackState) {
        super(contentTimeline);
        // Together these checks reject a wrapped timeline with any period or window count other
        // than one, so the single ad state maps to exactly one period.
        Assertions.checkArgument(contentTimeline.getPeriodCount() == 1);
        Assertions.checkArgument(contentTimeline.getWindowCount() == 1);
        this.adPlaybackState = adPlaybackState;
    }

    @Override
    public Timeline.Period getPeriod(
            int periodIndex, Timeline.Period period, boolean setIds) {
        timeline.getPeriod(periodIndex, period, setIds);
        // Copies back the values the wrapped timeline just wrote and changes only the ad playback
        // state, so the wrapped call has to come first.
        period.set(period.id, period.uid, period.windowIndex, period.durationUs, period.getPositionInWindowUs(), adPlaybackState, period.isPlaceholder);
        return period;
    }

    @Override
    public Timeline.Window getWindow(int windowIndex, Timeline.Window window, long defaultPositionProjectionUs) {
        window = super.getWindow(windowIndex, window, defaultPositionProjectionUs);
        // Only an unset duration is replaced; a known duration from the wrapped timeline is kept.
        if (window.durationUs == C.TIME_UNSET) {
            window.durationUs = adPlaybackState.contentDurationUs;
        }
        return window;
    }
}
