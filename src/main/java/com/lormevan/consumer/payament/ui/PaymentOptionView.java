/*
 * Renders one selectable payment-option row from a PaymentOptionVM: name, bundled icon or remote
 * image, balance, low-balance warning, offer text, and either a link-wallet label or an arrow.
 * initView inflates the layout and caches its child views once. bindOption can then be called
 * repeatedly to refill them from a view model, and clicks are forwarded to the presenter with the
 * currently bound model.
 */
package com.lormevan.consumer.payament.ui;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.payament.presenter.IPaymentPresenter;
import com.lormevan.consumer.payament.viewmodel.PaymentOptionVM;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

import unnamed.ResourceUtils;
import unnamed.PaymentUtils;
import unnamed.DrawableUtils;
import unnamed.ImageLoader;
import unnamed.StringUtils;

public class PaymentOptionView extends OyoLinearLayout {

    public OyoTextView nameView;
    public TextView offerDescView;
    public TextView balanceView;
    public TextView linkWalletView;
    public View arrowView;
    public PaymentOptionVM viewModel;
    public UrlImageView optionImage;
    public OyoTextView lowBalanceWarning;
    public OyoTextView offerLabel;

    public PaymentOptionView(Context context) {
        super(context);
        initView(context);
    }

    public final void initView(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        getViewDecoration().setRippleEnabled(true);
        getViewDecoration().setRippleColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.ripple_dark)));

        LayoutInflater.from(context).inflate(R.layout.payment_options_view, this, true);
        optionImage = (UrlImageView) findViewById(R.id.payment_ov_img);
        nameView = (OyoTextView) findViewById(R.id.payment_ov_name);
        offerLabel = (OyoTextView) findViewById(R.id.payment_ov_offer_label);
        balanceView = (TextView) findViewById(R.id.tv_payment_ov_balance);
        lowBalanceWarning = (OyoTextView) findViewById(R.id.po_low_balance_warning);
        offerDescView = (TextView) findViewById(R.id.tv_po_offer_desc);
        linkWalletView = (TextView) findViewById(R.id.link_wallet);
        arrowView = findViewById(R.id.arrow_right);
    }

    public void bindOption(final PaymentOptionVM viewModel,
                           final IPaymentPresenter presenter) {
        // A disabled option is not clickable and shows a lighter name colour than an enabled one.
        setEnabled(!viewModel.isDisabled);
        nameView.setTextColor(viewModel.isDisabled
                ? ResourceUtils.getColor(R.color.black_with_opacity_54)
                : ResourceUtils.getColor(R.color.black_with_opacity_87));

        // Kept on the field so the click listener reads whichever model is bound at click time,
        // not the one captured when the listener was created.
        this.viewModel = viewModel;

        nameView.setText(viewModel.name);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presenter != null)
                    presenter.onPaymentOptionClicked(PaymentOptionView.this.viewModel, null);
            }
        });
        // The bundled icon is resolved from the option code and used only when no imageUrl is
        // given.
        int resId = PaymentUtils.getPaymentCardStyle(viewModel.code).iconRes;

        // Greys out the image of a disabled option.
        if (viewModel.isDisabled) {
            DrawableUtils.applyGrayscale(optionImage);
        } else {
            optionImage.clearColorFilter();
        }

        if (StringUtils.isEmpty(viewModel.imageUrl)) {
            optionImage.setImageResource(resId);
        } else {
            // A remote image loads through ImageLoader once start is called.
            ImageLoader loader = ImageLoader.with(getContext());
            loader.load(viewModel.imageUrl);
            loader.into(optionImage);
            loader.start();
        }

        if (TextUtils.isEmpty(viewModel.lowWarningMessage)) {
            lowBalanceWarning.setVisibility(GONE);
        } else {
            lowBalanceWarning.setVisibility(VISIBLE);
            lowBalanceWarning.setText(viewModel.lowWarningMessage);
        }

        // A bottom offer description takes precedence. The small offer label is shown only when
        // there is no bottom offer and hasOffer is set.
        if (viewModel.canShowBottomOffer) {
            offerDescView.setVisibility(VISIBLE);
            offerDescView.setText(viewModel.offerDescription);
            offerLabel.setVisibility(GONE);
        } else {
            offerDescView.setVisibility(GONE);
            offerLabel.setVisibility(viewModel.hasOffer ? VISIBLE : GONE);
        }

        // The balance view is shown only when there is balance text.
        if (TextUtils.isEmpty(viewModel.balanceText)) {
            balanceView.setVisibility(View.GONE);
        } else {
            balanceView.setVisibility(View.VISIBLE);
            balanceView.setText(viewModel.balanceText);
        }
        // The link-wallet label and the arrow are mutually exclusive: exactly one of them is
        // visible.
        linkWalletView.setVisibility(viewModel.showLinkWallet ? View.VISIBLE : View.GONE);
        arrowView.setVisibility(viewModel.showLinkWallet ? View.GONE : View.VISIBLE);
    }
}
