/*
 * Draws the add-card tile: a vertically centred linear layout with a shadowed card background,
 * whose plus icon asks the presenter to add a card. The presenter is supplied later through
 * setPresenter, and taps do nothing until then.
 */
package com.lormevan.consumer.payament.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.lormevan.consumer.R;
import com.lormevan.consumer.payament.presenter.IPaymentPresenter;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.SimpleIconView;

import unnamed.BookingExpRatingHelper;
import unnamed.CardBackgroundDrawable;

public class PaymentAddCardView extends OyoLinearLayout implements View.OnClickListener {
    public SimpleIconView addIcon;
    public IPaymentPresenter presenter;

    public PaymentAddCardView(Context context) {
        // The constructors chain down to the three-argument one, so initView runs exactly once
        // whichever constructor is used.
        this(context, null);
    }

    public PaymentAddCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PaymentAddCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    public final void initView(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);
        // Inflates into this view itself, so the layout's children become direct children of the
        // tile.
        LayoutInflater.from(context).inflate(R.layout.payment_add_card_layout, this, true);

        CardBackgroundDrawable decoration = new CardBackgroundDrawable(getContext());
        decoration.setShadowEnabled(true);
        BookingExpRatingHelper.setBackground(this, decoration);

        // ic_plus must exist in the inflated layout; only the icon, not the whole tile, handles
        // clicks.
        addIcon = (SimpleIconView) findViewById(R.id.ic_plus);
        addIcon.setOnClickListener(this);
    }

    @Override
    public int getDefaultStyleResource() {
        return R.style.PaymentCardStyle;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ic_plus:
                if (presenter != null)
                    presenter.onAddCardClicked();
                break;
        }
    }

    public void setPresenter(IPaymentPresenter presenter) {
        this.presenter = presenter;
    }
}
