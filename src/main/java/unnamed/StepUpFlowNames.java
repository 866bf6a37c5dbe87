/*
 * Supplies a fixed flow-name string, the same value on every call.
 */
package unnamed;

public class StepUpFlowNames {
    public static String getFlowName() {
        return "Order/JWT/StepUp";
    }
}
