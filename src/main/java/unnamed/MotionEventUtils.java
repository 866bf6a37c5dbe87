/*
 * Small predicates over MotionEvent that tell mouse input from touch, read held buttons and
 * modifier keys, and classify the action. Several of them build on hasMetaFlag and hasButton.
 */
package unnamed;

import android.graphics.Point;
import android.view.MotionEvent;

public final class MotionEventUtils {
    /**
     * True when any bit of param is set in metaState, so a mask of several flags passes if just
     * one of them is held.
     */
    public static boolean hasMetaFlag(int metaState, int param) {
        return (metaState & param) != 0;
    }

    public static Point getPoint(MotionEvent motionEvent) {
        // Casting truncates the coordinates toward zero, so an x of 12.7 becomes 12.
        return new Point((int) motionEvent.getX(), (int) motionEvent.getY());
    }

    public static boolean hasButton(MotionEvent motionEvent, int param) {
        // Without this guard a zero mask would always match, since any state ANDed with 0 equals
        // 0.
        if (param == 0) {
            return false;
        }
        // Every bit of param must be held. With a buttonState of 3 a mask of 1 passes, while with
        // a state of 1 a mask of 3 fails.
        return (motionEvent.getButtonState() & param) == param;
    }

    public static boolean isAltPressed(MotionEvent motionEvent) {
        return hasMetaFlag(motionEvent.getMetaState(), 2);
    }

    public static boolean isCancel(MotionEvent motionEvent) {
        return motionEvent.getActionMasked() == MotionEvent.ACTION_CANCEL;
    }

    public static boolean isCtrlPressed(MotionEvent motionEvent) {
        return hasMetaFlag(motionEvent.getMetaState(), 4096);
    }

    public static boolean isMouse(MotionEvent motionEvent) {
        // Only the tool type of the first pointer is checked.
        return motionEvent.getToolType(0) == MotionEvent.TOOL_TYPE_MOUSE;
    }

    public static boolean isMove(MotionEvent motionEvent) {
        return motionEvent.getActionMasked() == MotionEvent.ACTION_MOVE;
    }

    public static boolean isPointerUp(MotionEvent motionEvent) {
        return motionEvent.getActionMasked() == MotionEvent.ACTION_POINTER_UP;
    }

    public static boolean isPrimaryButtonPressed(MotionEvent motionEvent) {
        return hasButton(motionEvent, 1);
    }

    public static boolean isPrimaryDrag(MotionEvent motionEvent) {
        // A move event while that button is held counts as a drag; every other action returns
        // false.
        return isPrimaryButtonPressed(motionEvent) && isMove(motionEvent);
    }

    public static boolean isSecondaryButtonPressed(MotionEvent motionEvent) {
        return hasButton(motionEvent, 2);
    }

    public static boolean isShiftPressed(MotionEvent motionEvent) {
        return hasMetaFlag(motionEvent.getMetaState(), 1);
    }

    public static boolean isTertiaryButtonPressed(MotionEvent motionEvent) {
        return hasButton(motionEvent, 4);
    }

    public static boolean isUp(MotionEvent motionEvent) {
        return motionEvent.getActionMasked() == MotionEvent.ACTION_UP;
    }

    public static boolean isMouseHover(MotionEvent motionEvent) {
        // A hover is counted as a mouse hover-move or move with no button held.
        return isMouse(motionEvent)
                && (motionEvent.getActionMasked() == MotionEvent.ACTION_HOVER_MOVE || isMove(motionEvent))
                && motionEvent.getButtonState() == 0;
    }
}
