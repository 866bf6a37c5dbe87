/*
 * Holds the UI customisation settings as one Serializable object. Button settings are kept in a
 * map keyed by the button role's enum name, beside single text, toolbar and general settings.
 */
package unnamed;

import com.cardinalcommerce.shared.models.exceptions.InvalidInputException;

import java.io.Serializable;
import java.util.HashMap;

public class UiCustomizationHolder implements Serializable {
    public final HashMap<String, LabeledValue> buttonCustomizations = new HashMap<>();
    public TextCustomization textCustomization;
    public BaseScreen toolbarCustomization;
    public GeneralCustomization uiCustomization;

    /**
     * A null role throws InvalidInputException. Otherwise the lookup uses the role's name(), so a
     * role with no entry returns null, and any exception during the lookup also yields null.
     */
    public LabeledValue getButtonCustomization(ButtonRole buttonType) {
        Throwable th = new Throwable("Caught in ButtonCustomization.setButtonCustomization");
        if (buttonType == null) {
            throw new InvalidInputException("InvalidInputException", th);
        }
        try {
            return buttonCustomizations.get(buttonType.name());
        } catch (Exception e) {
            return null;
        }
    }

    public TextCustomization getTextCustomization() {
        return textCustomization;
    }

    public BaseScreen getToolbarCustomization() {
        return toolbarCustomization;
    }

    public GeneralCustomization getUiCustomization() {
        return uiCustomization;
    }
}
