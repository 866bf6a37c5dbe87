/*
 * Shows one price option as a checkbox row with a label and a total amount. setData stores the
 * PriceOption, so that a later checkbox click reports the new checked state and the option's
 * position to the OnPriceCheckedListener.
 */
package com.lormevan.consumer.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.lormevan.consumer.R;

import unnamed.PriceOption;

public class HotelCbPriceItem extends OyoConstraintLayout implements View.OnClickListener {
    public OnPriceCheckedListener hotelClickListener;
    public OyoCheckBox checkBox;
    public OyoTextView priceLabel, totalAmountText;
    public PriceOption priceItem;

    public HotelCbPriceItem(Context context) {
        super(context);
        initView(context);
    }

    public HotelCbPriceItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.hotel_cb_price_item, this, true);
        checkBox = findViewById(R.id.check_box);
        priceLabel = findViewById(R.id.lblPrice);
        totalAmountText = (OyoTextView) findViewById(R.id.tvTotalAmount);
        // Only the checkbox is listened to; a click elsewhere on the row is not reported.
        checkBox.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.check_box:
                if (hotelClickListener != null) {
                    // The checkbox toggles before click listeners run, so isChecked gives the new
                    // state. priceItem must already be set through setData.
                    hotelClickListener.onPriceChecked(checkBox.isChecked(), priceItem.position);
                }
                break;
        }
    }

    public void setData(PriceOption priceItem) {
        this.priceItem = priceItem;
        // setChecked does not fire the click listener, so binding data never triggers
        // onPriceChecked.
        checkBox.setChecked(this.priceItem.checked);
        priceLabel.setText(this.priceItem.label);
        totalAmountText.setText(this.priceItem.totalAmount);
    }

    public void setHotelClickListener(OnPriceCheckedListener hotelClickListener) {
        this.hotelClickListener = hotelClickListener;
    }

    /**
     * Listener called when the price check box is clicked
     */
    public interface OnPriceCheckedListener {
        /**
         * Will be called when the price check box is clicked
         *
         * @param isChecked       whether the check box is now checked
         * @param adapterPosition the position of the clicked item
         */
        void onPriceChecked(boolean isChecked, int adapterPosition);
    }
}
