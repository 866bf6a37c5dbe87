package unnamed;

/**
 * Buffer that returns itself to its listener when released.
 */
public final class DetachCallback extends ReleasableBuffer {
  public final BufferReleaser listener;

  public DetachCallback(BufferReleaser listener) {
    this.listener = listener;
  }

  // Hands this buffer back to its owner.
  @Override
  public final void release() {
    listener.releaseBuffer(this);
  }
}
