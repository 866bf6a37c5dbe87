package unnamed;

/** A tap on an action that opens a url; the listener decides whether taps are handled at all. */
public interface WebActionListener {
    void onActionClicked(String url);

    boolean canHandleClick();
}
