/*
 * Mutable holder of text fields, a link and a dismissable flag.
 */
package unnamed;

public class TextDetails {
    public String title;
    public String subtitle;
    public String message;
    public String buttonText;
    public boolean dismissable;
    public String link;
}
