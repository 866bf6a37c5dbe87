/*
 * Configurable Android alert dialog whose settings come from its nested Builder. The constructor
 * picks a theme wrapper from the builder's transparent and dark flags and copies texts, colours,
 * sizes and alignment. It then inflates the custom layout in initViews, fills the views through
 * setTexts, wires the two buttons and applies colours, in that order, because the later steps use
 * views that initViews finds. Button clicks notify an optional DialogClickListener and then
 * dismiss the dialog. Other public methods change the background, margins, icon or content view
 * after construction.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.UrlImageView;

public class CustomAlertDialog extends AlertDialog {

    /**
     * Four texts indexed by the Builder constants. setTexts pairs them by position with the views
     * it is given.
     */
    private String[] texts;
    private TextView titleView, contentView, confirmButton, cancelButton, exTitleView;
    private Theme theme;
    private int confirmColour, cancelColour, titleColour, contentColour;
    /**
     * Text sizes in sp, indexed the same way as the views passed to setTexts. The constructor
     * fills slots 0 to 3.
     */
    private int[] sizes;
    private View dividerUp, dividerDown;
    private Alignment alignment;
    private LinearLayout alongsideButtons, dialogContainer;
    private View buttonScreenWidthContainer;
    /**
     * dismissOnClick is assigned only once, to true, so either button always closes the dialog
     * after the listener runs.
     */
    private boolean dismissOnClick, cancelable;

    private DialogClickListener listener;
    private ViewGroup container, contentContainer;
    private Context context;
    private UrlImageView titleIcon;
    private View customView;

    public CustomAlertDialog(@NonNull Builder builder) {
        // Transparent takes priority over dark. A transparent builder gets the app's transparent
        // dialog style; otherwise the style is Holo or Holo Light depending on isDark. The wrapper
        // must exist before super runs, so it reads the builder directly.
        super(new ContextThemeWrapper(builder.getContext(), builder.isTransparent() ? R.style.Transparent_Dialog_1 : (builder.isDark() ? android.R.style.Theme_Holo : android.R.style.Theme_Holo_Light)));
        texts = new String[]{"", "", "", ""};
        theme = Theme.LIGHT;
        sizes = new int[5];
        alignment = Alignment.LEFT;
        dismissOnClick = true;
        cancelable = false;

        // The defaults set above are overwritten from the builder here. alignment and cancelable
        // must be set before initViews, which reads them.
        context = builder.getContext();
        theme = builder.isDark() ? Theme.DARK : Theme.LIGHT;
        texts[Builder.PRIMARY_TEXT] = builder.getPrimaryText();
        texts[Builder.CONTENT_STRING] = builder.getContent();
        texts[Builder.SECONDARY_TEXT] = builder.getSecondaryText();
        texts[Builder.TITLE_STRING] = builder.getTitle();
        confirmColour = builder.getTitleColour();
        cancelColour = builder.getConfirmColour();
        titleColour = builder.getCancelColour();
        contentColour = builder.getContentColour();
        alignment = builder.getAlignment();
        sizes[0] = builder.getTitleSize();
        sizes[1] = builder.getContentSize();
        sizes[2] = builder.getButtonSize();
        // Both buttons use the same size, so slots 2 and 3 each hold the builder's button size.
        sizes[3] = sizes[2];

        cancelable = builder.isCancelable();
        // initViews must come before setTexts, setClickListeners and applyColours, because it
        // looks up every view those methods use.
        initViews();
        // Views are paired with texts and sizes by position: titleView takes slot 0, contentView
        // slot 1, confirmButton slot 2 and cancelButton slot 3.
        setTexts(texts, titleView, contentView, confirmButton, cancelButton);

        // The extra title is set directly rather than through setTexts, so its visibility and text
        // size come from the layout.
        exTitleView.setText(builder.getExTitle());
        setClickListeners();
        applyColours();
    }

    /**
     * LEFT and any other unmatched value fall to Gravity.LEFT. A null alignment throws
     * NullPointerException at the switch.
     */
    public static int getGravity(Alignment alignment) {
        switch (alignment) {
            case CENTER:
                return Gravity.CENTER;
            case RIGHT:
                return Gravity.RIGHT;
            default:
                return Gravity.LEFT;
        }
    }

    public CustomAlertDialog setListener(DialogClickListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Clears the content container first, so only the latest custom view is shown. The container
     * exists from construction, so this can be called before show.
     */
    public CustomAlertDialog setCustomView(View customView) {
        contentContainer.removeAllViews();
        this.customView = customView;
        contentContainer.addView(customView);
        return this;
    }

    /**
     * INVISIBLE hides both dividers but keeps their space in the layout. The button strip gets a
     * white drawable from createRoundedDrawable, with 4 dp passed for its last two arguments.
     */
    public void setBackground(@NonNull Drawable drawable) {
        dialogContainer.setBackground(drawable);
        dividerUp.setVisibility(View.INVISIBLE);
        dividerDown.setVisibility(View.INVISIBLE);
        buttonScreenWidthContainer.setBackground(DrawableUtils.createRoundedDrawable(
                ResourceUtils.getColor(R.color.white), -1, -1, 0, 0,
                AppUtils2.dpToPx(4.0f), AppUtils2.dpToPx(4.0f)));
    }

    /**
     * Posting to the container runs setMargins later on the UI thread, after work already queued
     * there. This means it can be called before the dialog is laid out, or from another thread.
     */
    public void setMarginsDelayed(final int left, final int top, final int right, final int bottom) {
        container.post(() -> setMargins(left, top, right, bottom));
    }

    private void setMargins(int left, int top, int right, int bottom) {
        // New FrameLayout params replace any existing ones. Width matches the parent, height wraps
        // the content, and margins are in pixels.
        ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ((FrameLayout.LayoutParams) params).setMargins(left, top, right, bottom);
        container.setLayoutParams(params);
    }

    public final void setClickListeners() {
        // The listener runs first and the dismiss follows. Without a listener, a click only
        // dismisses.
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onPositiveClick();
                }
                if (dismissOnClick) {
                    dismiss();
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onNegativeClick();
                }
                if (dismissOnClick) {
                    dismiss();
                }
            }
        });
    }

    /**
     * Sets the drawable and then makes the icon visible.
     */
    public void setTitleIcon(@DrawableRes int iconRes) {
        titleIcon.setImageDrawable(ResourceUtils.getDrawable(getContext(), iconRes));
        titleIcon.setVisibility(View.VISIBLE);
    }

    public final void applyColours() {
        // A nonzero stored colour is used as given; 0 means unset and picks a theme default: a
        // resource colour for LIGHT or the TextColorType hex for DARK. For example, a
        // confirmColour of 0 in the dark theme becomes Color.parseColor of BUTTON's value. Because
        // 0 means unset, a colour int of 0 cannot be chosen explicitly.
        titleView.setTextColor(titleColour != 0 ? titleColour : (theme == Theme.LIGHT ? ResourceUtils.getColor(context, R.color.black_with_opacity_87) : Color.parseColor(CustomAlertDialog.TextColorType.TITLE.getColour())));
        contentView.setTextColor(contentColour != 0 ? contentColour : (theme == Theme.LIGHT ? ResourceUtils.getColor(context, R.color.black_with_opacity_54) : Color.parseColor(CustomAlertDialog.TextColorType.CONTENT.getColour())));
        confirmButton.setTextColor(confirmColour != 0 ? confirmColour : (theme == Theme.LIGHT ? ResourceUtils.getColor(context, R.color.red) : Color.parseColor(CustomAlertDialog.TextColorType.BUTTON.getColour())));
        cancelButton.setTextColor(cancelColour != 0 ? cancelColour : (theme == Theme.LIGHT ? ResourceUtils.getColor(context, R.color.black_with_opacity_54) : Color.parseColor(CustomAlertDialog.TextColorType.BUTTON.getColour())));
    }

    public final void initViews() {
        // Inflated with a null parent, so layout params from the XML root are not applied.
        // setMargins supplies params when they are needed.
        container = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.dialog_custom, null);
        // Dimming is turned off and the window background becomes a transparent rounded drawable,
        // so only the inflated container's own backgrounds show.
        getWindow().setDimAmount(0.f);
        getWindow().setBackgroundDrawable(DrawableUtils.createRoundedDrawable(ResourceUtils.getColor(R.color.transparent), 0));
        contentContainer = container.findViewById(R.id.content_container);
        titleView = container.findViewById(R.id.dialog_custom_title);
        contentView = container.findViewById(R.id.dialog_custom_content);
        confirmButton = container.findViewById(R.id.dialog_custom_confirm);
        cancelButton = container.findViewById(R.id.dialog_custom_cancel);
        exTitleView = container.findViewById(R.id.dialog_custom_ex_title);
        dividerUp = container.findViewById(R.id.divider_up);
        dividerDown = container.findViewById(R.id.divider_down);
        alongsideButtons = container.findViewById(R.id.dialog_custom_alongside_buttons);
        buttonScreenWidthContainer = container.findViewById(R.id.button_screen_width_container);
        dialogContainer = container.findViewById(R.id.dialog_container);
        // Horizontal alignment is combined with vertical centring; for example, CENTER gives
        // Gravity.CENTER | Gravity.CENTER_VERTICAL.
        titleView.setGravity(getGravity(alignment) | Gravity.CENTER_VERTICAL);
        titleIcon = container.findViewById(R.id.title_icon);
        setCancelable(cancelable);
        // Installs the inflated container as the dialog's content view. This happens in the
        // constructor, before the dialog can be shown.
        super.setView(container);
    }

    /**
     * texts must have at least as many entries as there are views, or an
     * ArrayIndexOutOfBoundsException is thrown. A null entry throws on the equals call.
     */
    public final void setTexts(String[] texts, View... views) {
        for (int i = 0; i < views.length; i++) {
            // A text equal to "" hides its view with GONE, which also removes the view from the
            // layout.
            views[i].setVisibility(texts[i].equals("") ? View.GONE : View.VISIBLE);
            this.texts[i] = texts[i];
            // i / 2 > 0 holds only for i of 2 and 3, so the third and fourth views, the buttons as
            // the constructor passes them, show upper-cased text. Slots 0 and 1 keep the text's
            // case.
            if (i / 2 > 0) {
                ((TextView) views[i]).setText(this.texts[i].toUpperCase());
                ((TextView) views[i]).setTextSize(TypedValue.COMPLEX_UNIT_SP, sizes[i]);
            } else {
                ((TextView) views[i]).setText(this.texts[i]);
                ((TextView) views[i]).setTextSize(TypedValue.COMPLEX_UNIT_SP, sizes[i]);
            }
        }
    }

    public enum Theme {
        LIGHT, DARK
    }

    public enum Alignment {
        LEFT, CENTER, RIGHT
    }

    public enum TextColorType {
        /**
         * Hex strings that applyColours parses as dark-theme fallbacks when a stored colour is 0.
         */
        TITLE("#CCCCCC"), CONTENT("#999999"), ITEM("#999999"), BUTTON("#CCCCCC");

        private final String colour;

        TextColorType(String colour) {
            this.colour = colour;
        }

        public String getColour() {
            return colour;
        }
    }

    public static class Builder {
        /**
         * Slots in the dialog's texts array. setTexts depends on this order when it pairs texts
         * with views.
         */
        public static final int PRIMARY_TEXT = 0;
        public static final int CONTENT_STRING = 1;
        public static final int SECONDARY_TEXT = 2;
        public static final int TITLE_STRING = 3;

        private final Context context;
        private final String primaryText, secondaryText;
        private String title, content, exTitle;
        private int titleColour, confirmColour, cancelColour, contentColour;
        private int titleSize, contentSize, buttonSize;
        private boolean dark, transparent, cancelable;
        private Alignment alignment;

        /**
         * Both constructors set the same defaults: empty title, content and extra title; sizes of
         * 20, 14 and 14 sp; light, opaque, not cancelable and left-aligned.
         */
        public Builder(Context context, String primaryTxt, String secondaryTxt) {
            title = "";
            content = "";
            exTitle = "";
            titleSize = 20;
            contentSize = 14;
            buttonSize = 14;
            dark = false;
            transparent = false;
            cancelable = false;
            alignment = Alignment.LEFT;

            this.context = context;
            this.primaryText = primaryTxt;
            this.secondaryText = secondaryTxt;
        }

        public Builder(Context context, int primaryTxt, int secondaryTxt) {
            title = "";
            content = "";
            exTitle = "";
            titleSize = 20;
            contentSize = 14;
            buttonSize = 14;
            dark = false;
            transparent = false;
            cancelable = false;
            alignment = Alignment.LEFT;
            this.context = context;
            // Resource ids are resolved through the context when the builder is created, so an
            // unknown id throws Resources.NotFoundException here and not when the dialog is built.
            this.primaryText = context.getString(primaryTxt);
            this.secondaryText = context.getString(secondaryTxt);
        }

        public CustomAlertDialog build() {
            // Each call creates a new dialog that reads the builder's values once. Setter calls
            // made afterwards do not change dialogs already built.
            return new CustomAlertDialog(this);
        }

        public Builder setTitleResource(int titleResource) {
            // The string is resolved now and replaces any title from setTitle; whichever of the
            // two is called last wins.
            this.title = context.getString(titleResource);
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setTitleColour(int colourInt) {
            this.contentColour = colourInt;
            return this;
        }

        public Builder setTitleSize(int titleSize) {
            this.titleSize = titleSize;
            return this;
        }

        public Builder setContentSize(int contentSize) {
            this.contentSize = contentSize;
            return this;
        }

        public Builder setTransparent(boolean transparent) {
            this.transparent = transparent;
            return this;
        }

        public Context getContext() {
            return this.context;
        }

        public String getPrimaryText() {
            return this.primaryText;
        }

        public String getSecondaryText() {
            return this.secondaryText;
        }

        public String getTitle() {
            return this.title;
        }

        public String getExTitle() {
            return this.exTitle;
        }

        public String getContent() {
            return this.content;
        }

        public int getTitleColour() {
            return this.titleColour;
        }

        public int getConfirmColour() {
            return this.confirmColour;
        }

        public int getCancelColour() {
            return this.cancelColour;
        }

        public int getContentColour() {
            return this.contentColour;
        }

        public int getTitleSize() {
            return this.titleSize;
        }

        public int getContentSize() {
            return this.contentSize;
        }

        public int getButtonSize() {
            return this.buttonSize;
        }

        public boolean isTransparent() {
            return this.transparent;
        }

        public boolean isDark() {
            return this.dark;
        }

        public boolean isCancelable() {
            return this.cancelable;
        }

        public Alignment getAlignment() {
            return this.alignment;
        }

    }

    /**
     * Called from the button click handlers before the dialog dismisses.
     */
    public interface DialogClickListener {
        void onPositiveClick();

        void onNegativeClick();
    }
}
