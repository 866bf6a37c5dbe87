/*
 * Renders subtitle text for a media player. It reads encoded samples from the stream, feeds them
 * to a cue decoder, and publishes the cues active at the current playback position to a listener.
 * render first asks the decoder for the next decoded subtitle. While the base state is 2, it then
 * steps through the current subtitle's event times, swaps in the next subtitle once its time is
 * reached, and refills the decoder's input from the source. Cue lists reach the listener through a
 * Handler on the output looper when one was given, or directly on the calling thread otherwise. A
 * format change mid-stream is handled by a staged decoder replacement tracked in
 * decoderReinitState.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.text.SubtitleDecoderException;

import java.util.Collections;
import java.util.List;

public final class TextRenderer extends BaseRenderer implements Handler.Callback {
    public CueOutputBuffer currentSubtitle;
    public CueDecoder decoder;
    /**
     * 0 means no replacement is pending. 1 means a new format arrived and an input buffer flagged
     * 4 must be queued to the old decoder. 2 means that buffer was queued, no more input is fed,
     * and the decoder is replaced once its output reaches end of stream with no events left.
     */
    public int decoderReinitState;
    public final CueDecoderFactory decoderFactory;
    public final FormatHolder formatHolder;
    public final Handler handler;
    public boolean inputStreamEnded;
    public TimestampHolder inputBuffer;
    public Format inputFormat;
    /**
     * Index of the next not-yet-passed event time in currentSubtitle, or -1 after the subtitle
     * state is cleared.
     */
    public int nextEventIndex;
    public CueOutputBuffer nextSubtitle;
    public final CueListener outputListener;
    public boolean outputStreamEnded;

    public TextRenderer(CueListener output, Looper outputLooper) {
        this(output, outputLooper, CueDecoderFactory.DEFAULT);
    }

    public TextRenderer(CueListener output, Looper outputLooper, CueDecoderFactory decoderFactory) {
        super(3);
        this.outputListener = Preconditions2.checkNotNull(output);
        this.handler = outputLooper == null ? null : MathUtils.createHandler(outputLooper, this);
        this.decoderFactory = decoderFactory;
        this.formatHolder = new FormatHolder();
    }

    @Override
    public boolean handleMessage(Message message) {
        // Only message 0, posted by updateOutput, is expected here; any other code throws.
        if (message.what != 0) {
            throw new IllegalStateException();
        }
        invokeOutputListener((List) message.obj);
        return true;
    }

    @Override
    public boolean isReady() {
        // Reports ready unconditionally, even before any subtitle has been decoded.
        return true;
    }

    @Override
    public void render(long positionUs, long elapsedRealtimeUs) throws ExoPlaybackException {
        if (this.outputStreamEnded) {
            return;
        }
        // A held nextSubtitle is kept until it is promoted. Only when none is held is the decoder
        // given the position and asked for new output.
        if (this.nextSubtitle == null) {
            this.decoder.setPosition(positionUs);
            try {
                this.nextSubtitle = this.decoder.dequeueOutput();
            } catch (SubtitleDecoderException e) {
                throw ExoPlaybackException.b(e, getIndex());
            }
        }
        // Nothing is shown unless the base state is 2, but decoder output is still collected
        // above.
        if (getState() != 2) {
            return;
        }
        boolean textRendererNeedsUpdate = false;
        if (this.currentSubtitle != null) {
            long nextSubtitleEventTimeUs = getNextEventTime();
            // Skips every event time already passed. With events at 1s, 2s and 3s, index 0 and
            // position 2.5s, the index moves to 2 and an update is flagged; past the last event
            // getNextEventTime returns Long.MAX_VALUE, which ends the loop.
            while (nextSubtitleEventTimeUs <= positionUs) {
                this.nextEventIndex++;
                nextSubtitleEventTimeUs = getNextEventTime();
                textRendererNeedsUpdate = true;
            }
        }
        CueOutputBuffer subtitle = this.nextSubtitle;
        if (subtitle != null) {
            if (subtitle.isEndOfStream()) {
                // End of output is handled only once the current subtitle has no events left and
                // nothing changed on this pass. Then either the pending decoder swap happens, or
                // the output is marked ended.
                if (!textRendererNeedsUpdate && getNextEventTime() == Long.MAX_VALUE) {
                    if (this.decoderReinitState == 2) {
                        reinitializeDecoder();
                    } else {
                        clearSubtitleState();
                        this.outputStreamEnded = true;
                    }
                }
            } else if (this.nextSubtitle.timeUs <= positionUs) {
                // The next subtitle is promoted once its time is reached. The previous buffer is
                // released first, and nextEventIndex restarts from the index getNextEventTimeIndex
                // gives for the position.
                CueOutputBuffer previousSubtitle = this.currentSubtitle;
                if (previousSubtitle != null) {
                    previousSubtitle.release();
                }
                CueOutputBuffer newSubtitle = this.nextSubtitle;
                this.currentSubtitle = newSubtitle;
                this.nextSubtitle = null;
                this.nextEventIndex = newSubtitle.getNextEventTimeIndex(positionUs);
                textRendererNeedsUpdate = true;
            }
        }
        if (textRendererNeedsUpdate) {
            // currentSubtitle is non-null here, since the flag is only set when it existed during
            // the event loop or was just promoted.
            updateOutput(this.currentSubtitle.getCues(positionUs));
        }
        // In state 2 the old decoder only drains, so no more input is read.
        if (this.decoderReinitState != 2) {
            try {
                // Feeds input until the stream ends, the decoder has no free input buffer, or
                // readSource returns -3. A -4 result queues the buffer, and any other result reads
                // again into the same buffer.
                while (!this.inputStreamEnded) {
                    if (this.inputBuffer == null) {
                        TimestampHolder d = this.decoder.dequeueInput();
                        this.inputBuffer = d;
                        if (d == null) {
                            return;
                        }
                    }
                    if (this.decoderReinitState == 1) {
                        // Queues a buffer flagged 4 to the old decoder and stops feeding it; state
                        // 2 then waits for that decoder's output to end.
                        this.inputBuffer.addFlag(4);
                        this.decoder.queueInput(this.inputBuffer);
                        this.inputBuffer = null;
                        this.decoderReinitState = 2;
                        return;
                    }
                    int result = readSource(this.formatHolder, this.inputBuffer, false);
                    if (result == -4) {
                        if (this.inputBuffer.isEndOfStream()) {
                            this.inputStreamEnded = true;
                        } else {
                            TimestampHolder timestampHolder = this.inputBuffer;
                            timestampHolder.durationUs = this.formatHolder.format.m;
                            timestampHolder.flip();
                        }
                        this.decoder.queueInput(this.inputBuffer);
                        this.inputBuffer = null;
                    } else if (result == -3) {
                        return;
                    }
                }
            } catch (SubtitleDecoderException e2) {
                throw ExoPlaybackException.b(e2, getIndex());
            }
        }
    }

    @Override
    public boolean hasReadStreamToEnd() {
        return this.outputStreamEnded;
    }

    @Override
    public int supportsFormat(Format format) {
        if (this.decoderFactory.supports(format)) {
            // Returns 4 when the factory supports the format and canUseDrmSession accepts
            // format.l, 2 when the factory supports the format but canUseDrmSession does not, 1
            // when MimeTypeUtils.isText accepts format.i, and 0 otherwise.
            return BaseRenderer.canUseDrmSession(null, format.l) ? 4 : 2;
        }
        return MimeTypeUtils.isText(format.i) ? 1 : 0;
    }

    @Override
    public void onReset() {
        this.inputFormat = null;
        // Displayed cues are cleared before the decoder goes; releaseDecoder also resets
        // decoderReinitState to 0.
        clearOutput();
        releaseDecoder();
    }

    @Override
    public void onStreamChanged(Format[] formats, long offsetUs) throws ExoPlaybackException {
        // Only the first format is used. An existing decoder is not replaced here; state 1 makes
        // render finish its input first.
        this.inputFormat = formats[0];
        if (this.decoder != null) {
            this.decoderReinitState = 1;
        } else {
            this.decoder = this.decoderFactory.create(this.inputFormat);
        }
    }

    public final long getNextEventTime() {
        int index = this.nextEventIndex;
        // Long.MAX_VALUE means no further event, whether the index is -1 or past the last event
        // time.
        return index != -1 && index < this.currentSubtitle.getEventTimeCount() ? this.currentSubtitle.getEventTime(this.nextEventIndex) : Long.MAX_VALUE;
    }

    public final void updateOutput(List<SubtitleCue> cues) {
        Handler handler2 = this.handler;
        if (handler2 != null) {
            // Posting message 0 delivers the cues on the output looper's thread through
            // handleMessage.
            handler2.obtainMessage(0, cues).sendToTarget();
        } else {
            invokeOutputListener(cues);
        }
    }

    public final void clearOutput() {
        updateOutput(Collections.emptyList());
    }

    public final void invokeOutputListener(List<SubtitleCue> list) {
        this.outputListener.onCues(list);
    }

    public final void releaseDecoder() {
        clearSubtitleState();
        // Requires a non-null decoder; clearing decoderReinitState afterwards drops any pending
        // replacement.
        this.decoder.release();
        this.decoder = null;
        this.decoderReinitState = 0;
    }

    public final void reinitializeDecoder() {
        releaseDecoder();
        // The new decoder is built for the latest inputFormat stored by onStreamChanged.
        this.decoder = this.decoderFactory.create(this.inputFormat);
    }

    public final void clearSubtitleState() {
        // The pending input buffer is only forgotten, not queued; both output buffers are
        // released.
        this.inputBuffer = null;
        this.nextEventIndex = -1;
        CueOutputBuffer current = this.currentSubtitle;
        if (current != null) {
            current.release();
            this.currentSubtitle = null;
        }
        CueOutputBuffer next = this.nextSubtitle;
        if (next != null) {
            next.release();
            this.nextSubtitle = null;
        }
    }

    @Override
    public void onPositionReset(long positionUs, boolean joining) {
        clearOutput();
        this.inputStreamEnded = false;
        this.outputStreamEnded = false;
        // A pending replacement is finished right away by building a new decoder, instead of
        // flushing the old one.
        if (this.decoderReinitState != 0) {
            reinitializeDecoder();
            return;
        }
        clearSubtitleState();
        // With no replacement pending, the same decoder is kept and flushed after the local
        // buffers are released.
        this.decoder.flush();
    }
}
