/*
 * Feeds camera motion samples from a media stream to a listener during playback. Each render call
 * reads samples ahead of the playback position and decodes each 16-byte sample into three rotation
 * floats. It reports them with a time measured from the offset captured in onStreamChanged. The
 * listener is installed through handleMessage. Resets and seeks clear lastTimestampUs and tell the
 * listener to reset, so reading resumes at the new position.
 */
package unnamed;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;

import java.nio.ByteBuffer;

/**
 * A renderer for camera motion metadata.
 */
public class CameraMotionRenderer extends BaseRenderer {

  public final DecoderInputBuffer buffer;
  public final ParsableByteArray scratch;
  public final FormatHolder formatHolder;

  public long startPositionUs;
  public CameraMotionListener listener;
  public long lastTimestampUs;

  public CameraMotionRenderer() {
    // Camera motion track type.
    super(5);
    formatHolder = new FormatHolder();
    buffer = new DecoderInputBuffer(1);
    scratch = new ParsableByteArray();
  }

  @Override
  public void onReset() {
    resetState();
  }

  @Override
  public void onPositionReset(long positionUs, boolean joining) throws ExoPlaybackException {
    resetState();
  }

  @Override
  public void onStreamChanged(Format[] formats, long offsetUs) throws ExoPlaybackException {
    // Reported times are relative to this offset: a sample at 5000000 with offset 1000000 is
    // reported at 4000000.
    startPositionUs = offsetUs;
  }

  @Override
  public int supportsFormat(Format format) {
    // 4 = format handled, 0 = unsupported type.
    return "application/x-camera-motion".equals(format.sampleMimeType)
        ? 4
        : 0;
  }

  @Override
  public boolean isReady() {
    return true;
  }

  @Override
  public boolean isEnded() {
    return hasReadStreamToEnd();
  }

  @Override
  public void handleMessage(int messageType, Object message) throws ExoPlaybackException {
    // Message that sets the camera motion listener.
    if (messageType == 7) {
      listener = (CameraMotionListener) message;
    } else {
      super.handleMessage(messageType, message);
    }
  }

  @Override
  public void render(long positionUs, long elapsedRealtimeUs) throws ExoPlaybackException {
    float[] rotation;
    // Reads on until it has read a sample stamped at least 100000 microseconds past positionUs; at
    // positionUs 2000000 it stops after a sample at 2100000 or later.
    while (!hasReadStreamToEnd() && lastTimestampUs < positionUs + 100000) {
      buffer.clear();
      // -4 means a buffer was read.
      if (readSource(formatHolder, buffer, false) != -4
          || buffer.isEndOfStream()) {
        return;
      }
      buffer.flip();
      // Updated even when no listener is set, so the read-ahead bound keeps moving forward.
      lastTimestampUs = buffer.timeUs;
      // Ignore the data if a listener isn't set.
      if (listener != null) {
        rotation = parseMotionSample(buffer.data);
        if (rotation != null) {
          Util.castNonNull(listener).onCameraMotion(lastTimestampUs - startPositionUs, rotation);
        }
      }
    }
  }

  public final float[] parseMotionSample(ByteBuffer data) {
    // The 16 bytes are 4 skipped bytes plus three 4-byte values; a sample of any other size yields
    // no rotation.
    if (data.remaining() != 16) {
      return null;
    }
    scratch.reset(data.array(), data.limit());
    // Skip the first 4 bytes.
    scratch.setPosition(data.arrayOffset() + 4);
    float[] rotation = new float[3];
    for (int i = 0; i < 3; i++) {
      rotation[i] = Float.intBitsToFloat(scratch.readInt());
    }
    return rotation;
  }

  public final void resetState() {
    // Zeroing the timestamp lets the loop in render read again from the new position.
    lastTimestampUs = 0;
    if (listener != null) {
      listener.onCameraMotionReset();
    }
  }
}
