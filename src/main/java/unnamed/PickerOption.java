package unnamed;

/**
 * An option of a picker: its label and value.
 */
public class PickerOption {
    public String label;
    public int value;
}
