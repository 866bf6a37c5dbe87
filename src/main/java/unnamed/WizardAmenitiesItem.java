package unnamed;

import java.util.List;

/** A row of membership amenities: a title and its icons, with an optional dotted line under a single icon. */
public class WizardAmenitiesItem extends IntValueHolder {
    public String title;
    public List<IntHolder> icons;
    public boolean hideDottedLine;

    public WizardAmenitiesItem(int value) {
        super(value);
    }
}
