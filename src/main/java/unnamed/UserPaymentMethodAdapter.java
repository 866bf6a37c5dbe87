/*
 * Adapts a list of NamedItem entries, each expected to be an IUserPaymentMethod, into rows showing
 * a name, a description, a logo and a balance or status line. createView inflates a row and stores
 * a PaymentMethodViewHolder as its tag, and bindView reads that tag back in bindItem, so every
 * view it binds must come from createView. bindItem fills in the text and logo, then takes one of
 * three paths for the status line: a balance through bindBalance, a loading spinner, or the
 * connect prompt through bindConnectState. getCardStyle and loadLogo choose and draw the method's
 * colored oval and placeholder icon.
 */
package unnamed;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.IUserPaymentMethod;
import com.lormevan.consumer.ui.view.UrlImageView;

import java.util.List;

public class UserPaymentMethodAdapter extends NonFilterableArrayAdapter<NamedItem> {
    public UserPaymentMethodAdapter(Context context, List<NamedItem> payments) {
        super(context, payments);
    }

    /**
     * Compares the key against each known key in turn, ignoring case, and the first match sets
     * both resources. For example, "NB" or "nb" gets the net banking color and icon, while an
     * unknown key such as "xyz" falls to the credit card defaults. A null key throws
     * NullPointerException at the first comparison.
     */
    public static CardStyle getCardStyle(String methodKey) {
        int iconRes;
        int bgRes;
        CardStyle cardStyle = new CardStyle();
        if (methodKey.equalsIgnoreCase("OLA_POSTPAID")) {
            bgRes = R.color.ola_card_bg;
            iconRes = R.drawable.ic_ola_postpaid;
        } else if (methodKey.equalsIgnoreCase("OM")) {
            bgRes = R.color.ola_card_bg;
            iconRes = R.drawable.ic_ola_wallet;
        } else if (methodKey.equalsIgnoreCase("NB")) {
            bgRes = R.color.net_banking_card_bg;
            iconRes = R.drawable.ic_net_banking;
        } else if (methodKey.equalsIgnoreCase("DC")) {
            bgRes = R.color.debit_card_bg;
            iconRes = R.drawable.ic_debit_card;
        } else if (methodKey.equalsIgnoreCase("PPI") || methodKey.equalsIgnoreCase("paytm_seamless_wallet")) {
            bgRes = R.color.paytm_card_bg;
            iconRes = R.drawable.ic_paytm_wallet;
        } else if (methodKey.equalsIgnoreCase("OX")) {
            bgRes = R.color.oxigen_card_bg;
            iconRes = R.drawable.ic_oxigen_wallet;
        } else if (methodKey.equalsIgnoreCase("payu") || methodKey.equalsIgnoreCase("payum")) {
            bgRes = R.color.payu_card_bg;
            iconRes = R.drawable.ic_payu_money;
        } else if (methodKey.equalsIgnoreCase("itzc")) {
            bgRes = R.color.itz_card_bg;
            iconRes = R.drawable.ic_itz_cash;
        } else if (methodKey.equalsIgnoreCase("paypal")) {
            bgRes = R.color.paypal_bg;
            iconRes = R.drawable.ic_paypal;
        } else if (methodKey.equalsIgnoreCase("mobikwik_wallet")) {
            bgRes = R.color.mobikwik_card_bg;
            iconRes = R.drawable.ic_mobikwik_wallet;
        } else if (methodKey.equalsIgnoreCase("gopay_seamless_wallet")) {
            bgRes = R.color.gopay_wallet_bg;
            iconRes = R.drawable.ic_gopay_wallet;
        } else if (methodKey.equalsIgnoreCase("ovopay_seamless_wallet")) {
            bgRes = R.color.ovopay_wallet_bg;
            iconRes = R.drawable.ic_ovo;
        } else if (methodKey.equalsIgnoreCase("grabpay_wallet")) {
            bgRes = R.color.grabpay_wallet_bg;
            iconRes = R.drawable.ic_grabpay;
        } else if (methodKey.equalsIgnoreCase("corporate_key")) {
            bgRes = R.color.corporate_card_bg;
            iconRes = R.drawable.ic_corporate;
        } else if (methodKey.equalsIgnoreCase("fc")) {
            bgRes = R.color.transparent;
            iconRes = R.drawable.ic_freecharge;
        } else if (methodKey.equalsIgnoreCase("upi")) {
            bgRes = R.color.upi_card_bg;
            iconRes = R.drawable.ic_upi;
        } else if (methodKey.equalsIgnoreCase("googlepay")) {
            bgRes = R.color.gpay_card_bg;
            iconRes = R.drawable.ic_gpay;
        } else if (methodKey.equalsIgnoreCase("amazonpay_wallet")) {
            bgRes = R.color.apay_wallet_card_bg;
            iconRes = R.drawable.icon_apay;
        } else {
            bgRes = R.color.credit_card_bg;
            iconRes = R.drawable.ic_credit_card;
        }
        // Both fields hold resource ids, not resolved values; loadLogo turns the color id into a
        // color.
        cardStyle.backgroundColor = bgRes;
        cardStyle.iconRes = iconRes;
        return cardStyle;
    }

    public static void loadLogo(Context context, UrlImageView view, String url, String methodKey) {
        CardStyle cardStyle = getCardStyle(methodKey);
        ShapeDrawable drawable = AppUtils.createOvalDrawable();
        // The style's icon is given as the placeholder for the image loaded from url, with the
        // cache skipped.
        ImageRequestBuilder.with(context).skipCache(true).placeholderRes(cardStyle.iconRes).url(url).imageView(view).into();
        // The oval is tinted with the style's background color and set behind the image, while
        // CENTER scaling keeps the icon at its own size inside the oval.
        drawable.getPaint().setColor(AppUtils.getCompatColor(context, cardStyle.backgroundColor));
        view.setScaleType(ImageView.ScaleType.CENTER);
        AppUtils.setViewBackground(view, drawable);
    }

    @Override
    public View createView(int viewType) {
        return inflateItemView();
    }

    @Override
    public void bindView(View view, int position, NamedItem item) {
        bindItem(view, position, item);
    }

    public View inflateItemView() {
        // Because the parent is null, the row's root layout parameters are not taken from any
        // parent.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.user_payment_method_item, null);
        PaymentMethodViewHolder paymentMethodViewHolder = new PaymentMethodViewHolder();
        paymentMethodViewHolder.setNameView((TextView) view.findViewById(R.id.item_name));
        paymentMethodViewHolder.setDescriptionView((TextView) view.findViewById(R.id.description));
        paymentMethodViewHolder.setWalletImage((UrlImageView) view.findViewById(R.id.wallet_image));
        paymentMethodViewHolder.setAmountView((TextView) view.findViewById(R.id.amount_or_account_status));
        paymentMethodViewHolder.setProgressBar((ProgressBar) view.findViewById(R.id.progress_bar));
        // bindItem reads this holder back from the tag, so views not made here would fail its
        // cast.
        view.setTag(paymentMethodViewHolder);
        return view;
    }

    public final void bindItem(View convertView, int position, NamedItem item) {
        // The item cast assumes the list holds only IUserPaymentMethod entries; any other item
        // throws ClassCastException here.
        PaymentMethodViewHolder paymentMethodViewHolder = (PaymentMethodViewHolder) convertView.getTag();
        IUserPaymentMethod paymentMethod = (IUserPaymentMethod) item;
        paymentMethodViewHolder.getNameView().setText(paymentMethod.getName());
        // The null check lets layouts without a description view bind too; when the view is
        // present, 8 (GONE) hides it for an empty description and 0 (VISIBLE) shows it.
        if (paymentMethodViewHolder.getDescriptionView() != null) {
            paymentMethodViewHolder.getDescriptionView().setText(paymentMethod.getDescription());
            paymentMethodViewHolder.getDescriptionView().setVisibility(TextUtils.isEmpty(paymentMethod.getDescription()) ? 8 : 0);
        }
        // Lower-casing has no effect on matching, since getCardStyle ignores case, but a null key
        // throws here.
        String methodKey = paymentMethod.getKey().toLowerCase();
        loadLogo(getContext(), paymentMethodViewHolder.getWalletImage(), paymentMethod.imageUrl, methodKey);
        paymentMethodViewHolder.setMethod(paymentMethod);
        // Each of the three paths sets both the progress bar and the amount visibility, so a
        // recycled row never shows a spinner or amount left over from its last item. For example,
        // a verified method with its balance received shows the amount, a verified method without
        // its balance shows only the spinner, and an unverified one goes to bindConnectState.
        if (paymentMethod.isVerified) {
            if (paymentMethod.isBalanceReceived) {
                bindBalance(paymentMethodViewHolder, paymentMethod);
                return;
            } else {
                paymentMethodViewHolder.getAmountView().setVisibility(View.GONE);
                paymentMethodViewHolder.getProgressBar().setVisibility(View.VISIBLE);
                return;
            }
        }
        bindConnectState(paymentMethodViewHolder, paymentMethod);
    }

    public final void bindBalance(PaymentMethodViewHolder holder, IUserPaymentMethod paymentMethod) {
        holder.getProgressBar().setVisibility(View.GONE);
        // Methods that also show a connect view get the black_trans text color; all others get
        // alpha_black.
        if (paymentMethod.shouldShowConnectView) {
            holder.getAmountView().setTextColor(ContextCompat.getColor(getContext(), R.color.black_trans));
        } else {
            holder.getAmountView().setTextColor(ContextCompat.getColor(getContext(), R.color.alpha_black));
        }
        // The raw balance goes through String.valueOf first, so formatPrice receives it as text
        // together with the currency symbol.
        holder.getAmountView().setText(StringHelper.formatPrice(paymentMethod.currencySymbol, String.valueOf(paymentMethod.checkBalance)));
        // The amount is shown when displayBalance is true and hidden otherwise, so a recycled view
        // never keeps a stale visibility.
        if (paymentMethod.displayBalance) {
            holder.getAmountView().setVisibility(View.VISIBLE);
        } else {
            holder.getAmountView().setVisibility(View.GONE);
        }
    }

    public final void bindConnectState(PaymentMethodViewHolder holder, IUserPaymentMethod paymentMethod) {
        holder.getProgressBar().setVisibility(View.GONE);
        // The red connect label shows only when the method is not both connected and verified and
        // is flagged to show a connect view; otherwise the amount line is hidden.
        if (!paymentMethod.isConnectedAndVerified() && paymentMethod.shouldShowConnectView) {
            holder.getAmountView().setVisibility(View.VISIBLE);
            holder.getAmountView().setTextColor(ContextCompat.getColor(getContext(), R.color.red));
            holder.getAmountView().setText(R.string.connect);
            return;
        }
        holder.getAmountView().setVisibility(View.GONE);
    }

    /**
     * Resource ids chosen by getCardStyle: a color id for the oval and a drawable id for the
     * placeholder icon.
     */
    public static class CardStyle {
        public int backgroundColor;
        public int iconRes;
    }

    /**
     * Keeps a row's child views, found once when the row is inflated, so that binding skips
     * repeated lookups.
     */
    public static class PaymentMethodViewHolder {
        public TextView amountView;
        public TextView descriptionView;
        /**
         * Set at every bind to the item the row last showed.
         */
        public IUserPaymentMethod method;
        public TextView nameView;
        public ProgressBar progressBar;
        public UrlImageView walletImage;

        public TextView getNameView() {
            return this.nameView;
        }

        public void setNameView(TextView nameView) {
            this.nameView = nameView;
        }

        public TextView getDescriptionView() {
            return this.descriptionView;
        }

        public void setDescriptionView(TextView descriptionView) {
            this.descriptionView = descriptionView;
        }

        public UrlImageView getWalletImage() {
            return this.walletImage;
        }

        public void setWalletImage(UrlImageView walletImage) {
            this.walletImage = walletImage;
        }

        public TextView getAmountView() {
            return this.amountView;
        }

        public void setAmountView(TextView amountView) {
            this.amountView = amountView;
        }

        public ProgressBar getProgressBar() {
            return this.progressBar;
        }

        public void setProgressBar(ProgressBar progressBar) {
            this.progressBar = progressBar;
        }

        /**
         * Returns the method it was given, so a caller can store and use it in one expression.
         */
        public IUserPaymentMethod setMethod(IUserPaymentMethod method) {
            this.method = method;
            return method;
        }
    }
}
