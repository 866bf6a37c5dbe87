/*
 * Plain mutable bag of four boolean flags and a StateData value, with no behavior.
 */
package unnamed;

public class ToggleState2 {
    public boolean selected;
    public boolean expanded;
    public boolean visible;
    public boolean enabled;
    public StateData state;
}
