/*
 * Plain mutable state of one form field: text, hint, error message and focus.
 */
package unnamed;

public class FormFieldState {
    public String errorMessage;
    public boolean focused;
    public String hint;
    public String text;
}
