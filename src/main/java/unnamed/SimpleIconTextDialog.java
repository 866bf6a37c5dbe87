package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.UrlImageView;

/**
 * The type Simple icon text dialog.
 */
public class SimpleIconTextDialog extends BaseDialog implements View.OnClickListener {

    /**
     * The type Dialog action listener.
     */
    public interface DialogActionListener extends NegativeListener, PositiveListener {
    }

    /**
     * The type Negative listener.
     */
    public interface NegativeListener {
        void onNegativeClicked();
    }

    /**
     * The type Positive listener.
     */
    public interface PositiveListener {
        void onPositiveClicked();
    }

    public UrlImageView imageView;
    public TextView textView;
    public TextView negativeButton;
    public TextView positiveButton;
    public PositiveListener positiveListener;
    public NegativeListener negativeListener;

    /**
     * Instantiates a new Simple icon text dialog.
     *
     * @param context the context
     */
    public SimpleIconTextDialog(Context context) {
        // A theme id of 0 leaves the choice of theme to BaseDialog.
        this(context, 0);
    }

    /**
     * Instantiates a new Simple icon text dialog.
     *
     * @param context    the context
     * @param themeResId the theme res id
     */
    public SimpleIconTextDialog(Context context, int themeResId) {
        super(context, themeResId);
        // The views are found inside the constructor, so the setters can be called as soon as the
        // dialog is built.
        initViews(context);
    }

    /**
     * Sets image and text.
     *
     * @param drawableId   the drawable id
     * @param text         the text
     * @return this dialog
     */
    public SimpleIconTextDialog setImageAndText(int drawableId, String text) {
        this.imageView.setImageResource(drawableId);
        this.textView.setText(text);
        return this;
    }

    /**
     * Sets negative listener.
     *
     * @param listener the listener
     */
    public void setNegativeListener(NegativeListener listener) {
        this.negativeListener = listener;
    }

    /**
     * Sets positive listener.
     *
     * @param listener the listener
     */
    public void setPositiveListener(PositiveListener listener) {
        this.positiveListener = listener;
    }

    /**
     * Sets positive text.
     *
     * @param text the text
     * @return this dialog
     */
    public SimpleIconTextDialog setPositiveText(String text) {
        this.positiveButton.setText(text);
        return this;
    }

    /**
     * Sets negative visible.
     *
     * @param isVisible the is visible
     * @return this dialog
     */
    public SimpleIconTextDialog setNegativeVisible(boolean isVisible) {
        // GONE rather than INVISIBLE, so a hidden negative button takes up no space in the layout.
        this.negativeButton.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        return this;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_negative_button:
                onNegativeClicked();
                break;
            case R.id.dialog_positive_button:
                onPositiveClicked();
                break;
        }
    }

    public final void initViews(Context context) {
        setContentView(R.layout.simple_icon_text_dialog);
        imageView = findViewById(R.id.dialog_image);
        textView = findViewById(R.id.dialog_text);
        negativeButton = findViewById(R.id.dialog_negative_button);
        positiveButton = findViewById(R.id.dialog_positive_button);
        negativeButton.setOnClickListener(this);
        positiveButton.setOnClickListener(this);
    }

    public final void onNegativeClicked() {
        // The dialog is dismissed first and then the listener is called, so the listener runs with
        // the dialog already closed.
        this.dismiss();
        // Each listener is optional; with none set, a click only dismisses the dialog.
        if (negativeListener != null) {
            this.negativeListener.onNegativeClicked();
        }
    }

    public final void onPositiveClicked() {
        this.dismiss();
        if (positiveListener != null) {
            this.positiveListener.onPositiveClicked();
        }
    }
}
