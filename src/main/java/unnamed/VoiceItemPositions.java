/*
 * Pairs a start and end position with a non-null View as a value object. equals and hashCode cover
 * all three fields, and the hash folds them with 31: startPos 2 and endPos 5 give (31*2+5)*31 =
 * 2077, plus the view's hash.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

public final class VoiceItemPositions {

    public final View view;
    public final int startPos;
    public final int endPos;

    /**
     * A null view is rejected here, which keeps hashCode's view.hashCode() call from failing.
     */
    public VoiceItemPositions(int startPos, int endPost, View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.startPos = startPos;
        this.endPos = endPost;
        this.view = view;
    }

    /**
     * @return the endPos
     */
    public final int getEndPos() {
        return endPos;
    }

    /**
     * @return the startPos
     */
    public final int getStartPos() {
        return startPos;
    }

    /**
     * @return the view
     */
    public final View getView() {
        return view;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof VoiceItemPositions)) {
            return false;
        }
        VoiceItemPositions voiceItemPositions = (VoiceItemPositions) other;
        if (startPos != voiceItemPositions.startPos) {
            return false;
        }
        if (endPos != voiceItemPositions.endPos) {
            return false;
        }
        // Views are compared with Intrinsics.areEqual, that is, by their own equals.
        if (!Intrinsics.areEqual(view, voiceItemPositions.view)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = startPos;
        result = 31 * result + endPos;
        result = 31 * result + view.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // The end position is labelled endPost, matching the constructor's parameter name.
        return "VoiceItemPositions(startPos=" + startPos + ", endPost=" + endPos + ", view=" + view + ')';
    }

}
