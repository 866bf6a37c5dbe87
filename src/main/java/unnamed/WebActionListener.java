package unnamed;

/** A tap on an action that opens a url; canHandleClick tells whether the action is opened without a tap. */
public interface WebActionListener {
    void onActionClicked(String url);

    boolean canHandleClick();
}
