/*
 * Shows a view's text in upper case, using the locale read from the context's resource
 * configuration when the object is built.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import java.util.Locale;

public class AllCapsTransformation implements TransformationMethod {
    public Locale mLocale;

    public AllCapsTransformation(Context context) {
        this.mLocale = context.getResources().getConfiguration().locale;
    }

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        // A null source stays null; any other text is flattened to a String first, so spans in the
        // source are lost in the displayed copy.
        return source != null ? source.toString().toUpperCase(this.mLocale) : null;
    }

    @Override
    public void onFocusChanged(View view, CharSequence charSequence, boolean gainFocus, int direction, Rect rect) {
    }
}
