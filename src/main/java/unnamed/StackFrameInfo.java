/*
 * Linked stack frame view: each frame yields its element and caller frame.
 */
package unnamed;

public interface StackFrameInfo
{
    StackFrameInfo getCallerFrame();

    StackTraceElement getStackTraceElement();
}
