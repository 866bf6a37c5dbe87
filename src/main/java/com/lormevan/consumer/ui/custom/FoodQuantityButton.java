/*
 * Shows a menu item's quantity with minus and plus buttons around a centered count. At zero only
 * an initial label shows and the label itself is tappable. bind must be called first: it stores
 * the MenuItem, writes the given quantity into it and renders it. Each click then changes the
 * item's quantity and the shared static DeviceInfo.remainingQuantity in opposite directions. After
 * that the QuantityChangeListener is told the bound position.
 */
package com.lormevan.consumer.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.MenuItem;
import com.lormevan.consumer.ui.view.OyoTextView;

import unnamed.DeviceInfo;
import unnamed.ResourceUtils;
import unnamed.AppUtils2;

public class FoodQuantityButton extends LinearLayout implements View.OnClickListener {


    public interface QuantityChangeListener {
        void onQuantityChanged(int nPos);
    }

    public OyoTextView contentText;
    public OyoTextView decreaseButton;
    public OyoTextView increaseButton;
    /**
     * Stored negated so the active content text overlaps the neighboring buttons.
     */
    public int contentMargin;
    public int contentPadding;
    public MenuItem menuItem;
    /**
     * Set by bind but not read by the shown code.
     */
    public boolean enabled;
    public QuantityChangeListener quantityListener;
    public int position;

    public FoodQuantityButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public final void initViews() {

        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.plugin_food_quantity_button, this, true);
        contentText = findViewById(R.id.content_text);
        increaseButton = findViewById(R.id.btn_increase);
        decreaseButton = findViewById(R.id.btn_decrease);

        increaseButton.setOnClickListener(this);
        decreaseButton.setOnClickListener(this);
        contentText.setOnClickListener(this);

        contentMargin = ResourceUtils.getDimensionPixelSize(R.dimen.quantity_btn_content_margin);
        contentMargin *= -1;

        contentPadding = ResourceUtils.getDimensionPixelSize(R.dimen.quantity_btn_content_padding);
    }

    public void bind(MenuItem menuItem, boolean isEnabled, int quantity,
                     QuantityChangeListener listener, int position) {
        this.enabled = isEnabled;
        this.menuItem = menuItem;
        // Writes the quantity into the bound model itself, so changes made here are visible to
        // other users of that MenuItem.
        this.menuItem.quantity = quantity;
        this.quantityListener = listener;
        this.position = position;
        updateQuantity(quantity);
    }

    /**
     * Increasing has no upper bound and lowers remainingQuantity. Decreasing stops at zero and
     * raises it, so the two always move by one in opposite directions. For example quantity 2
     * decreased gives 1 and remainingQuantity goes up by one, while quantity 0 decreased changes
     * nothing. Synchronized keeps the paired updates together.
     */
    public final synchronized void changeQuantity(boolean isIncreased) {
        boolean isQuantityChanged = false;
        if (isIncreased) {
            menuItem.quantity++;
            isQuantityChanged = true;
            --DeviceInfo.remainingQuantity;
        } else {
            if (menuItem.quantity > 0) {
                menuItem.quantity--;
                isQuantityChanged = true;
                ++DeviceInfo.remainingQuantity;
            }
        }

        if (isQuantityChanged) {
            if (DeviceInfo.remainingQuantity > 0) {
                updateQuantity(menuItem.quantity);
            } else {
                updateQuantity(menuItem.quantity);
            }
        }
    }

    public final void setButtonsVisible(int visibleButtons) {
        decreaseButton.setVisibility(visibleButtons);
        increaseButton.setVisibility(visibleButtons);
        // Relies on the parent LinearLayout giving the content text MarginLayoutParams.
        MarginLayoutParams layoutParams = (MarginLayoutParams) contentText.getLayoutParams();
        if (visibleButtons == VISIBLE) {
            contentText.setBackgroundResource(R.drawable.quantity_btn_content_active_bg);
            layoutParams.setMargins(contentMargin, 0, contentMargin, 0);
            // With buttons shown the count itself takes no taps; only the minus and plus buttons
            // change it.
            contentText.setClickable(false);
        } else {
            contentText.setBackgroundResource(R.drawable.quantity_btn_content_default_bg);
            layoutParams.setMargins(0, 0, 0, 0);
            contentText.setClickable(true);
        }
        contentText.setPadding(contentPadding, 0, contentPadding, 0);
    }

    public final void showInitialText() {
        setContentText(getContext().getString(R.string.food_quantity_init_txt));
    }

    public final void updateQuantity(int quantity) {
        // Zero hides both buttons, so the decrease button can't be tapped at zero.
        if (quantity == 0) {
            setButtonsVisible(GONE);
            showInitialText();
        } else {
            setButtonsVisible(VISIBLE);
            // Formatted through AppUtils2.padTwoDigits before display.
            String txt = AppUtils2.padTwoDigits(quantity);
            setContentText(txt);
        }
    }

    @Override
    public void onClick(View v) {
        QuantityChangeListener listener;
        if (menuItem == null) {
            // Clicks before bind have no item to change and fail here.
            throw new IllegalStateException("Food item required.");
        }
        switch (v.getId()) {
            case R.id.btn_increase:
                changeQuantity(true);
                listener = quantityListener;
                if (listener != null) listener.onQuantityChanged(position);
                break;
            case R.id.btn_decrease:
                changeQuantity(false);
                listener = quantityListener;
                if (listener != null) listener.onQuantityChanged(position);
                break;
            case R.id.content_text:
                // The label only adds the first unit; nonzero counts on the label do nothing, and
                // the case falls through to default harmlessly.
                if (menuItem.quantity == 0) {
                    changeQuantity(true);
                    listener = quantityListener;
                    if (listener != null) listener.onQuantityChanged(position);
                }
            default:
                break;
        }
    }

    public void setContentText(String text) {
        this.contentText.setText(text);
    }

    public void setFoodQuantityClickListener(QuantityChangeListener quantityListener) {
        this.quantityListener = quantityListener;
    }
}
