package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.GuestObject;

/**
 * Lets the user edit the name and phone of the guest the booking is for. Submitting hands the edited
 * guest to the listener; closing the dialog without submitting hands on null.
 */
public class GuestDialog extends Dialog {

    public interface Listener {
        /** The edited guest, or null when the user closed the dialog without submitting. */
        void onGuestSubmitted(GuestObject guest);

        void onAddContactRequested();
    }

    /** The name the guest widget uses for {@link Listener}. */
    public interface Callback extends Listener {
    }

    private final Listener listener;
    private final EditText nameField;
    private final EditText phoneField;
    private String countryCode;
    private boolean submitted;

    public GuestDialog(Context context, GuestObject guest, Listener listener) {
        super(context);
        this.listener = listener;
        int padding = AppUtils2.dpToPx(16.0f);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding, padding, padding);

        nameField = new EditText(context);
        nameField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
        content.addView(nameField);

        phoneField = new EditText(context);
        phoneField.setInputType(InputType.TYPE_CLASS_PHONE);
        phoneField.setHint(R.string.mobile_number);
        content.addView(phoneField);

        if (guest != null) {
            nameField.setText(guest.name);
            phoneField.setText(guest.phone);
            countryCode = guest.countryCode;
        }

        Button contactButton = new Button(context);
        contactButton.setText(R.string.phone_contacts);
        contactButton.setOnClickListener(v -> {
            if (this.listener != null) {
                this.listener.onAddContactRequested();
            }
        });
        content.addView(contactButton);

        Button submitButton = new Button(context);
        submitButton.setText(R.string.submit);
        submitButton.setOnClickListener(v -> submit());
        content.addView(submitButton);

        setContentView(content);
        setOnDismissListener(d -> {
            if (!submitted && this.listener != null) {
                this.listener.onGuestSubmitted(null);
            }
        });
    }

    /** Fills in a contact the user picked; it is kept only when the dialog is submitted. */
    public void updateContact(String phoneNumber, String countryCode) {
        phoneField.setText(phoneNumber);
        if (countryCode != null) {
            this.countryCode = countryCode;
        }
    }

    private void submit() {
        submitted = true;
        GuestObject guest = new GuestObject();
        guest.name = nameField.getText().toString().trim();
        guest.phone = phoneField.getText().toString().trim();
        guest.countryCode = countryCode;
        if (listener != null) {
            listener.onGuestSubmitted(guest);
        }
    }
}
