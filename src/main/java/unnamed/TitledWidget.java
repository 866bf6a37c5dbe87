/*
 * Stepper listener that also supplies a label string for display.
 */
package unnamed;

public interface TitledWidget extends StepperListener {
    String getLabel();
}
