/*
 * Plays a camera-motion sample stream by handing decoded rotations to a listener instead of
 * drawing anything. A listener arrives through handleMessage. render reads samples up to a fixed
 * lead past the playback position, and parseMotionSample turns each 16-byte sample into three
 * floats. The listener receives each result with a time taken relative to the current stream
 * offset. Position resets and g() clear the last sample time and notify the listener.
 */
package app.camera;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.BaseRenderer;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.FormatHolder;
import com.google.android.exoplayer2.decoder.DecoderInputBuffer;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.Util;

import java.nio.ByteBuffer;

public class CameraMotionRenderer extends BaseRenderer {
    public static final int READ_AHEAD_US = 100000;
    public final FormatHolder formatHolder = new FormatHolder();
    public final DecoderInputBuffer buffer = new DecoderInputBuffer(1);
    public final ParsableByteArray scratch = new ParsableByteArray();
    /**
     * Set by onStreamChanged and subtracted from each sample time before it reaches the listener.
     */
    public long streamOffset;
    public long lastSampleTime;
    @Nullable
    public CameraMotionListener motionListener;

    public CameraMotionRenderer() {
        super(5);
    }

    @Override
    public void handleMessage(int messageType, @Nullable Object message) throws ExoPlaybackException {
        if (messageType == 7) {
            motionListener = (CameraMotionListener) message;
        } else {
            super.handleMessage(messageType, message);
        }
    }

    @Override
    public void render(long positionUs, long elapsedRealtimeUs) throws ExoPlaybackException {
        // Keeps reading while the newest sample is less than 100000 ahead of positionUs. For
        // example, at positionUs 2,000,000 it reads until a sample at or past 2,100,000 arrives or
        // the stream has been read to its end.
        while (!hasReadStreamToEnd() && lastSampleTime < positionUs + 100000) {
            buffer.b();
            // Ends this call when readSource returns anything but -4 or h() is true; the next
            // render call tries again from there.
            if (readSource(formatHolder, buffer, false) != -4 || buffer.h()) {
                return;
            }
            buffer.n();
            lastSampleTime = buffer.d;
            if (motionListener != null) {
                @Nullable
                float[] rotation = parseMotionSample(buffer.c);
                if (rotation != null) {
                    // Example: a sample at 5,000,000 with streamOffset 1,000,000 is reported at
                    // 4,000,000.
                    Util.castNonNull(motionListener).onCameraMotion(lastSampleTime - streamOffset, rotation);
                }
            }
        }
    }

    @Nullable
    public final float[] parseMotionSample(ByteBuffer data) {
        // A sample of any length other than 16 bytes yields null, and render then skips the
        // listener for it.
        if (data.remaining() != 16) {
            return null;
        }
        scratch.reset(data.array(), data.limit());
        // Start reading 4 bytes past the array offset.
        scratch.P(data.arrayOffset() + 4);
        float[] result = new float[3];
        for (int i = 0; i < 3; i++) {
            result[i] = Float.intBitsToFloat(scratch.o());
        }
        return result;
    }

    public final void resetState() {
        lastSampleTime = 0;
        if (motionListener != null) {
            motionListener.onCameraMotionReset();
        }
    }

    // Renderer implementation.

    @Override
    public int supportsFormat(Format format) {
        return "application/x-camera-motion".equals(format.sampleMimeType)
                ? 4 : 0;
    }

    @Override
    public void g() {
        resetState();
    }

    @Override
    public boolean isEnded() {
        return hasReadStreamToEnd();
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void onPositionReset(long positionUs, boolean joining) throws ExoPlaybackException {
        resetState();
    }

    @Override
    public void onStreamChanged(Format[] formats, long offsetUs) throws ExoPlaybackException {
        streamOffset = offsetUs;
    }
}
