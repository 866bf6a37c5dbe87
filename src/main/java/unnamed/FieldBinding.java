package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoEditText;
import com.lormevan.consumer.ui.view.OyoTextView;

/**
 * The views of one guest detail field (layout field): its title, the country code picker shown for
 * phone fields, the input with its underline, and the error text. GuestFieldView inflates it.
 */
public final class FieldBinding {
    public final LinearLayout root;
    public final OyoTextView titleText;
    public final LinearLayout countryCodeLayout;
    public final OyoTextView countryCodeText;
    public final OyoEditText inputField;
    public final View underline;
    public final OyoTextView errorText;

    public FieldBinding(View root) {
        this.root = (LinearLayout) root;
        this.titleText = root.findViewById(R.id.title_text);
        this.countryCodeLayout = root.findViewById(R.id.country_code_layout);
        this.countryCodeText = root.findViewById(R.id.country_code_text);
        this.inputField = root.findViewById(R.id.input_field);
        this.underline = root.findViewById(R.id.underline);
        this.errorText = root.findViewById(R.id.error_text);
    }

    public static FieldBinding inflate(LayoutInflater inflater) {
        return new FieldBinding(inflater.inflate(R.layout.field, null, false));
    }

    public LinearLayout getRoot() {
        return root;
    }
}
