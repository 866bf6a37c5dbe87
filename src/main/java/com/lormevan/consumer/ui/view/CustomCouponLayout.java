/*
 * Renders a coupon entry widget that switches between an edit state, where a code is typed and
 * applied, and an applied state, which shows the applied text and the discount. Typing toggles the
 * apply button. The apply button, or the keyboard's Done action, runs submitCoupon, which locks
 * the input, stores the trimmed code on the current CouponVm and passes it to couponListener. The
 * public methods showApplied, showWarning, resetCoupon and stopLoading show the outcome and
 * release the lock. couponVm is shared by these paths and by onClick, which reads its applied flag
 * to decide whether a tap reopens the editor.
 */
package com.lormevan.consumer.ui.view;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.hotel_v2.model.vm.CouponVm;

import unnamed.ActionCallbacks;
import com.symerel.consumer.ui.drawable.BottomLineDrawable;
import unnamed.DrawableUtils;
import unnamed.CacheManager;
import unnamed.StringUtils4;
import unnamed.ResourceUtils;
import unnamed.AppUtils;

public class CustomCouponLayout extends LinearLayout implements View.OnClickListener {

    public RelativeLayout couponLayout;
    /**
     * Controls whether editLayout gets a bottom line background. It starts true, may be overridden
     * by an XML attribute, and is read at the end of initViews.
     */
    public boolean drawBorder;
    public TextView appliedText;
    public LinearLayout editLayout;
    public TextView descText;
    public EditText couponInput;
    public TextView discountText;
    /**
     * stateEdit and stateApplied are the only codes switchState handles. Any other value leaves
     * every view as it is.
     */
    public final int stateEdit = 1;
    public RelativeLayout appliedLayout;
    public final int stateApplied = 2;
    public TextView preApplyText;
    public SimpleIconView leftIcon;
    public DottedLine dottedLine;
    public View editAppliedView;
    public OyoTextView applyButton;
    public View noCouponLayout;
    public View separator;
    /**
     * When false, the separator stays hidden even while the apply button shows. It is set from an
     * XML attribute through setEditable.
     */
    public boolean editable;
    /**
     * When true, expandEditor returns at once, so applyCoupon still submits the code but does not
     * open the editor.
     */
    public boolean skipAutoApply;
    public ActionCallbacks couponListener;
    /**
     * Holds the last model given to showApplied, showWarning or resetCoupon. submitCoupon writes
     * the typed code into it, and onClick reads its applied flag.
     */
    public CouponVm couponVm;


    /**
     * drawBorder is set before initViews because initViews overwrites it only when attributes are
     * present, and then reads it at the end.
     */
    public CustomCouponLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        drawBorder = true;
        initViews(context, attrs);
    }

    public final void initViews(Context context, AttributeSet attrs) {
        setOrientation(LinearLayout.VERTICAL);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is attached with this as its parent, so the later findViewById calls on this
        // resolve into the same view tree.
        View parentView = inflater.inflate(R.layout.plugin_coupon, this, true);

        couponInput = parentView.findViewById(R.id.et_coupon);
        // setInputType replaces the class bits too, so TYPE_CLASS_TEXT is set together with the
        // cap-characters flag.
        couponInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
        couponInput.setEnabled(true);
        applyButton = parentView.findViewById(R.id.cpn_apply);

        editLayout = parentView.findViewById(R.id.coupon_edit_layout);
        editAppliedView = parentView.findViewById(R.id.coupon_edit_applied_view);
        appliedLayout = parentView.findViewById(R.id.coupon_applied_layout);
        appliedText = parentView.findViewById(R.id.coupon_applied_text);
        leftIcon = parentView.findViewById(R.id.siv_left_icon);
        separator = parentView.findViewById(R.id.separator);
        couponLayout = parentView.findViewById(R.id.coupon_layout);
        dottedLine = parentView.findViewById(R.id.dotted_line);

        // The icon string resource is drawn into a 16dp red bitmap and placed at the end of
        // appliedText, beside the applied code that onClick lets the user tap to edit.
        Bitmap editIcon = AppUtils.createTextBitmap(ResourceUtils.getString(R.string.icon_pencil),
                AppUtils.dpToPx(16), ContextCompat.getColor(context, R.color.red));
        appliedText.setCompoundDrawablesWithIntrinsicBounds(null, null,
                new BitmapDrawable(getResources(), editIcon), null);

        discountText = (TextView) parentView.findViewById(R.id.coupon_discount_text);

        // The apply button follows the text: it shows when there is any text, and the separator
        // shows only if editable. updateButtonVisibility repeats this rule for state changes that
        // do not alter the text.
        couponInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().length() > 0) {
                    applyButton.setVisibility(View.VISIBLE);
                    separator.setVisibility(CustomCouponLayout.this.editable ? VISIBLE : GONE);
                } else {
                    applyButton.setVisibility(View.GONE);
                    separator.setVisibility(View.GONE);
                }
            }
        });

        couponInput.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Leaving the field closes the soft keyboard.
                if (!hasFocus) {
                    AppUtils.hideKeyboard(couponInput);
                }
            }
        });

        couponInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done on the keyboard acts like tapping apply. Returning false leaves the action
                // unconsumed, so the editor's default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    applyButton.performClick();
                }
                return false;
            }
        });

        // These lookups must come before setClickListeners and the attribute block, because both
        // use applyCheckBox and preApplyText.
        noCouponLayout = findViewById(R.id.no_coupon_applicable_layout);
        preApplyText = (TextView) findViewById(R.id.tv_apply_coupon);
        applyCheckBox = (OyoCheckBox) findViewById(R.id.rb_apply_coupon);
        descText = (TextView) findViewById(R.id.coupon_desc);

        setClickListeners();

        // Each styled attribute is read by its index in the CustomCouponLayout array and passed to
        // a setter, with the given default when it is absent. recycle runs in finally, so the
        // TypedArray is released even if a setter throws.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs,
                    R.styleable.CustomCouponLayout);
            if (a != null) {
                try {
                    setPreApplyTextColor(a.getColor(7,
                            ResourceUtils.getColor(R.color.text_light)));
                    setLeftIcon(a.getString(5));
                    setPreApplyText(a.getString(6));
                    drawBorder = a.getBoolean(1, true);
                    setEditTextColor(a.getColor(4,
                            ResourceUtils.getColor(R.color.text_dark)));
                    setEditable(a.getBoolean(9, false));
                    setApplyTextColor(a.getColor(0, ResourceUtils.getColor(R.color.button_green)));
                    setProgressStrokeColor(a.getColor(8, ResourceUtils.getColor(R.color.button_green)));
                    setDescTextPaddingBottom(a.getDimensionPixelOffset(3, AppUtils.dpToPx(16)));
                    setHint(a.getString(2));
                } finally {
                    a.recycle();
                }
            }
        }
        // This is checked after the attributes, so an XML value of false suppresses the green
        // bottom line under editLayout.
        if (drawBorder) {
            AppUtils.setViewBackground(editLayout,
                    new BottomLineDrawable(ContextCompat.getColor(context, R.color.button_green), false));

        }
    }

    public final void setClickListeners() {
        preApplyText.setOnClickListener(this);
        appliedText.setOnClickListener(this);
        applyButton.setOnClickListener(this);
        applyCheckBox.setOnClickListener(this);
    }

    /**
     * Returns before locking the input when there is no listener or the trimmed code is empty. For
     * example, input of two spaces trims to an empty string and is ignored.
     */
    public final void submitCoupon() {
        String coupon = couponInput.getText().toString().trim();
        if (couponListener == null || StringUtils4.isEmpty(coupon)) {
            return;
        }
        // The input stays disabled until stopLoading or updateButtonVisibility re-enables it.
        startLoading();
        if (couponVm != null) {
            couponVm.code = coupon;
        }
        // The trimmed code goes to the listener. The view then changes only when one of the show,
        // reset or stopLoading methods is called.
        couponListener.showMessage(coupon);
    }

    public void startLoading() {
        couponInput.setEnabled(false);
        applyButton.setLoading(true);
    }

    public void stopLoading() {
        applyButton.setLoading(false);
        couponInput.setEnabled(true);
    }

    /**
     * Setting the text fires the text watcher, so the apply button matches the code. The view then
     * switches to the applied state and fills appliedText, discountText and a light-coloured
     * description from the model.
     */
    public void showApplied(CouponVm couponVm) {
        this.couponVm = couponVm;
        applyCheckBox.setChecked(true);
        couponInput.setText(this.couponVm.code);
        switchState(stateApplied);
        appliedText.setText(this.couponVm.appliedText);
        discountText.setText(this.couponVm.discountText);
        descText.setTextColor(ContextCompat.getColor(getContext(), R.color.text_light));
        descText.setText(this.couponVm.couponDesc);
    }

    /**
     * Only the description changes, shown in red. The current state and the input text are kept.
     */
    public void showWarning(CouponVm couponVm) {
        this.couponVm = couponVm;
        descText.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
        descText.setText(this.couponVm.couponDesc);
    }

    /**
     * Returns to the edit state and hides the description. The input text is left in place, so the
     * apply button reappears if a code remains.
     */
    public void resetCoupon(CouponVm couponVm) {
        this.couponVm = couponVm;
        showEditMode();
        descText.setText(null);
        descText.setVisibility(GONE);
    }

    public void showEditMode() {
        switchState(stateEdit);
        updateButtonVisibility();
        clearAppliedTexts();
    }

    /**
     * The request is posted to the input's message queue, so focus and the keyboard are requested
     * after the current click handling finishes.
     */
    public void requestInputFocus() {
        couponInput.post(new Runnable() {
            @Override
            public void run() {
                couponInput.requestFocus();
                AppUtils.showKeyboard(getContext(), couponInput);
            }
        });
    }

    public final void clearAppliedTexts() {
        appliedText.setText("");
        discountText.setText("");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // A tap on the applied text acts only for an applied coupon. It reopens the editor,
            // focuses the input, clears the model's description and tells the listener the coupon
            // was dismissed.
            case R.id.coupon_applied_text:
                if (couponVm != null && couponVm.applied) {
                    expandEditor();
                    requestInputFocus();
                    couponVm.couponDesc = "";
                    if (couponListener != null) {
                        couponListener.onDismissed();
                    }
                }
                break;
            case R.id.cpn_apply:
                submitCoupon();
                break;
            // Checking the box on an unapplied coupon focuses the input. The checked state is
            // reported to the listener on each click.
            case R.id.rb_apply_coupon:
                if (couponVm != null && !couponVm.applied && applyCheckBox.isChecked()) {
                    requestInputFocus();
                }
                if (couponListener != null) {
                    couponListener.setLoading(applyCheckBox.isChecked());
                }
                break;
            // The label forwards its tap as a click on the checkbox, so both go through the same
            // branch.
            case R.id.tv_apply_coupon:
                applyCheckBox.performClick();
                break;
        }
    }

    /**
     * Re-enables the input, undoing startLoading's lock, and applies the same visibility rule as
     * the text watcher, because switching state does not change the text.
     */
    public final void updateButtonVisibility() {
        couponInput.setEnabled(true);
        if (TextUtils.isEmpty(couponInput.getText())) {
            applyButton.setVisibility(View.GONE);
            separator.setVisibility(GONE);

        } else {
            applyButton.setVisibility(View.VISIBLE);
            separator.setVisibility(editable ? VISIBLE : GONE);
        }
    }

    /**
     * setCouponText fires the watcher first, so the apply button is visible before submitCoupon
     * locks the input. Submission happens even when skipAutoApply stops expandEditor.
     */
    public void applyCoupon(String coupon) {
        setCouponText(coupon);
        expandEditor();
        submitCoupon();
    }

    /**
     * Opening the editor checks the box, shows the edit area and hides the pre-apply prompt.
     * INVISIBLE rather than GONE keeps the prompt's space in the layout.
     */
    public void expandEditor() {
        if (skipAutoApply) return;
        applyCheckBox.setChecked(true);
        setEditCouponVisibility(VISIBLE);
        preApplyText.setVisibility(INVISIBLE);
    }

    public final void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setCouponClickListener(ActionCallbacks couponClickListener) {
        couponListener = couponClickListener;
    }

    public void setCouponText(String coupon) {
        couponInput.setText(coupon);
    }

    public void setDottedLineVisibility(int visibility) {
        dottedLine.setVisibility(visibility);
    }

    public void setEditCouponVisibility(int visibility) {
        editAppliedView.setVisibility(visibility);
    }

    /**
     * A null background sets the padding to zero. Any drawable gets 20dp horizontal and 4dp
     * vertical padding.
     */
    public void setEditTextBackground(Drawable background) {
        if (background == null) {
            couponLayout.setPadding(0, 0, 0, 0);
        } else {
            couponLayout.setPadding(AppUtils.dpToPx(20), AppUtils.dpToPx(4),
                    AppUtils.dpToPx(20), AppUtils.dpToPx(4));
        }
        couponLayout.setBackground(background);
    }

    /**
     * One colour covers the input, the applied text and the discount text.
     */
    public void setEditTextColor(int color) {
        couponInput.setTextColor(color);
        appliedText.setTextColor(color);
        discountText.setTextColor(color);
    }


    private void setApplyTextColor(int applyColor) {
        applyButton.setTextColor(applyColor);
    }

    /**
     * The value is in pixels, as produced by getDimensionPixelOffset in initViews. Only the bottom
     * padding changes.
     */
    private void setDescTextPaddingBottom(int paddingDp) {
        descText.setPadding(descText.getPaddingLeft(), descText.getPaddingTop(),
                descText.getPaddingRight(), paddingDp);
    }

    private void setProgressStrokeColor(int progressStrokeColor) {
        applyButton.setProgressStrokeColor(progressStrokeColor);
    }

    /**
     * A null or empty hint falls back to one of two string resources, chosen by the CacheManager
     * flag for a coupon list shown below the input.
     */
    public void setHint(String hint) {
        if (TextUtils.isEmpty(hint)) {
            couponInput.setHint(CacheManager.getInstance().isCouponListBelowInput() ?
                    R.string.enter_discount_coupon_with_below : R.string.enter_discount_coupon);
        } else {
            couponInput.setHint(hint);
        }
    }

    /**
     * Assigned in initViews and hidden whenever a left icon is set.
     */
    public OyoCheckBox applyCheckBox;

    /**
     * The left icon and the checkbox are exclusive. Any non-null text, even an empty string, shows
     * the icon and hides the checkbox, while null restores the checkbox.
     */
    public void setLeftIcon(String leftIconText) {
        if (leftIconText != null) {
            leftIcon.setVisibility(View.VISIBLE);
            applyCheckBox.setVisibility(GONE);
            leftIcon.setIcon(leftIconText);
        } else {
            leftIcon.setVisibility(View.GONE);
            applyCheckBox.setVisibility(VISIBLE);
        }
    }

    /**
     * A null or empty value leaves the inflated prompt text unchanged.
     */
    public void setPreApplyText(String preApplyText) {
        if (!TextUtils.isEmpty(preApplyText)) {
            this.preApplyText.setText(preApplyText);
        }
    }

    public void setPreApplyTextColor(int color) {
        preApplyText.setTextColor(color);
    }

    /**
     * Both states show editAppliedView and keep the pre-apply prompt invisible. They differ only
     * in which of appliedLayout and editLayout is visible.
     */
    public final void switchState(int state) {
        switch (state) {
            case stateApplied:
                editAppliedView.setVisibility(VISIBLE);
                appliedLayout.setVisibility(VISIBLE);
                editLayout.setVisibility(GONE);
                preApplyText.setVisibility(INVISIBLE);
                break;
            case stateEdit:
                editAppliedView.setVisibility(VISIBLE);
                appliedLayout.setVisibility(GONE);
                editLayout.setVisibility(VISIBLE);
                preApplyText.setVisibility(INVISIBLE);
                break;
        }
    }
}
