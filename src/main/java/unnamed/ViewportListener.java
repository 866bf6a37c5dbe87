package unnamed;

/**
 * Callbacks for viewport change, resize and reset; a change reports position, width and scale.
 */
public interface ViewportListener {
    public void onViewportChanged(int x, int y, int width, float scale);
    public void onViewportSized(int width, int height);
    public void onViewportReset();
}
