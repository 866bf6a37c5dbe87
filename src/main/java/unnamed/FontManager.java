/*
 * Loads the app's font faces from assets once, when the class starts, and applies them to
 * TextViews. The static block fills the mutable fields, and the final aliases copy them
 * afterwards. applyTypeface maps a view's current style to one of the loaded faces, and loads
 * again any face among regular, semi-bold and italic that is still missing.
 */
package unnamed;

import android.graphics.Typeface;
import android.widget.TextView;

import com.lormevan.consumer.AppController;

public class FontManager {

    public static Typeface regularTypeface;
    public static Typeface semiBoldTypeface;
    public static Typeface boldTypeface;
    public static Typeface italicTypeface;
    public static Typeface iconTypeface;

    static {
        // Static initialisers run in the order they appear, so this block has to come before the
        // aliases below. Otherwise they would capture null.
        loadTypefaces();
    }

    // Names the callers use for the faces above, as loaded when the class starts.
    public static final Typeface REGULAR = regularTypeface;
    /**
     * These constants are fixed when the class starts. If a face was missing then, its alias stays
     * null even after a later loadTypefaces call fills the field.
     */
    public static final Typeface BOLD = boldTypeface;
    public static final Typeface BOLD_TYPEFACE = boldTypeface;
    public static final Typeface HKGROTESK_BOLD = boldTypeface;
    public static final Typeface SEMI_BOLD = semiBoldTypeface;
    public static final Typeface semiBold = semiBoldTypeface;

    /**
     * Each face is loaded only while its field is null, so repeated calls retry only the missing
     * ones. All loads share one try block, so a failure leaves that face and every face after it
     * null for this call. For example, a failed bold load leaves regular, semi-bold and italic
     * unset.
     */
    public static void loadTypefaces() {
        try {
            if (iconTypeface == null) {
                iconTypeface = Typeface.createFromAsset(
                        AppController.getInstance().getAssets(),
                        "fonts/icon_font.ttf");
            }
            if (boldTypeface == null) {
                boldTypeface = Typeface
                        .createFromAsset(AppController.getInstance().getAssets(),
                                "HKGrotesk-Bold.otf");
            }
            if (regularTypeface == null) {
                regularTypeface = Typeface.createFromAsset(
                        AppController.getInstance().getAssets(),
                        "HKGrotesk-Regular.otf");
            }
            if (semiBoldTypeface == null) {
                semiBoldTypeface = Typeface.createFromAsset(
                        AppController.getInstance().getAssets(),
                        "HKGrotesk-SemiBold.otf");
            }
            if (italicTypeface == null) {
                italicTypeface = Typeface.createFromAsset(
                        AppController.getInstance().getAssets(),
                        "HKGrotesk-Italic.otf");
            }

        } catch (Exception e) {
            // if we don't get the assets
        } catch (Error error) {
            // Exceptions are swallowed silently and the faces stay null, whereas an Error is
            // logged.
            Logger2.instance.logError(error);
        }

    }

    /**
     * The BOLD style maps to the semi-bold face, not boldTypeface. BOLD_ITALIC and any other style
     * fall to the default and get the regular face.
     */
    public static Typeface getTypefaceForStyle(int style) {
        switch (style) {
            case Typeface.BOLD:
                return semiBoldTypeface;
            case Typeface.ITALIC:
                return italicTypeface;
            case Typeface.NORMAL:
                return regularTypeface;
            default:
                return regularTypeface;
        }
    }

    public static Typeface getIconTypeface() {
        return iconTypeface;
    }

    public static void applyBoldTypeface(TextView view) {
        view.setTypeface(boldTypeface);
    }

    public static void applyTypeface(TextView view) {
        // The reload check ignores the bold and icon faces, so applyBoldTypeface and
        // getIconTypeface can still return null after a failed load.
        if (regularTypeface == null || semiBoldTypeface == null || italicTypeface == null) {
            // Load the fonts again if any of them is missing.
            loadTypefaces();
        }
        // A view with no typeface yet gets the regular face rather than going through the style
        // mapping.
        if (view.getTypeface() == null) {
            view.setTypeface(regularTypeface);
            return;
        }
        view.setTypeface(getTypefaceForStyle(view.getTypeface().getStyle()));
    }


    // Names the callers use for the method above.
    public static void applyFont(TextView view) { applyTypeface(view); }
    public static void applyStyle(TextView view) { applyTypeface(view); }
}
