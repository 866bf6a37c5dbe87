/*
 * Turns a list of payment modes into list rows of three kinds: grid header tiles, plain
 * payment-method rows, and user payment rows that can show a balance. Both createView and bindView
 * route on viewTypeFor, so one index must give the same type in both calls. Each created view
 * stores a holder in its tag, and the matching bind method casts it back. A verified user method
 * with no balance yet triggers an asynchronous load through the adapter's UserPaymentUtility, and
 * the result is cached on the method object. Icons and circle colors come from getCardStyle,
 * looked up by the method's key.
 */
package com.lormevan.consumer.adapter;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.api.model.IUserPaymentMethod;
import com.lormevan.consumer.api.model.PaymentMethod;
import com.lormevan.consumer.payament.utility.UserPaymentUtility;
import com.lormevan.consumer.ui.view.UrlImageView;

import java.util.List;

import unnamed.AppUtils;
import unnamed.BaseListAdapter;
import unnamed.PaymentMode;
import unnamed.StringUtils;
import unnamed.UserPaymentInteractor;
import unnamed.WalletLinkController;
import androidx.core.content.ContextCompat;

public class PaymentOptionsAdapter extends BaseListAdapter<PaymentMode> {

    /**
     * View type codes returned by viewTypeFor; the header check runs before the item's class is
     * tested.
     */
    private static final int VIEW_ROW_HEADER = 0;
    private static final int VIEW_PAYMENT_METHOD = 1;
    private static final int VIEW_USER_PAYMENT = 2;
    /**
     * Currency that showBalance puts in front of each balance.
     */
    public String currency;
    public UserPaymentUtility paymentUtility;
    /**
     * Number of leading indices shown as grid headers; it only takes effect when it is greater
     * than one.
     */
    public int headerCount = 0;

    /**
     * Holder for header and payment-method rows; createGridView never sets description, so it
     * stays null for grid tiles, which is why the bind methods null-check it.
     */
    public static class PaymentItemViewHolder {

        public TextView itemName;
        public TextView description;
        public ImageView walletImage;

        private PaymentItemViewHolder() {}
    }

    /**
     * Holder for user payment rows; method records the item last bound to this view, so a late
     * balance callback can tell whether the view still shows that item.
     */
    public static class UserPaymentViewHolder {

        public TextView itemName;
        public TextView description;
        public UrlImageView walletImage;
        public TextView amountView;
        public ProgressBar progressBar;
        public IUserPaymentMethod method;
    }

    /**
     * The context is cast to BaseActivity here and in the cancel callback, so any other Context
     * type fails with a ClassCastException.
     */
    public PaymentOptionsAdapter(Context context, List<PaymentMode> items, String currency,
                                 int headerCount) {
        super(context, items);
        this.currency = currency;
        this.headerCount = headerCount;

        UserPaymentInteractor interactor = new UserPaymentInteractor();
        WalletLinkController linkController = new WalletLinkController((BaseActivity) context);
        paymentUtility = new UserPaymentUtility(interactor, linkController);
    }

    /**
     * The default branch covers VIEW_USER_PAYMENT; the matching holder type is set in the tag for
     * bindView to cast.
     */
    @Override
    public View createView(int index) {

        switch (viewTypeFor(index)) {

            case VIEW_ROW_HEADER:
                return createGridView();

            case VIEW_PAYMENT_METHOD:
                return createPaymentMethodView();

            default:
                return createUserPaymentView();

        }
    }

    /**
     * The grid layout has no description view, so the holder's description is left null.
     */
    public final View createGridView() {
        View view = inflater.inflate(R.layout.grid_payment_method_item, null);

        PaymentItemViewHolder holder = new PaymentItemViewHolder();
        holder.itemName = (TextView) view.findViewById(R.id.item_name);
        holder.walletImage = (ImageView) view.findViewById(R.id.wallet_image);

        view.setTag(holder);
        return view;
    }

    public final View createPaymentMethodView() {
        View view = inflater.inflate(R.layout.payment_method_item, null);

        PaymentItemViewHolder holder = new PaymentItemViewHolder();
        holder.itemName = (TextView) view.findViewById(R.id.item_name);
        holder.walletImage = (ImageView) view.findViewById(R.id.wallet_image);
        holder.description = (TextView) view.findViewById(R.id.description);

        view.setTag(holder);
        return view;
    }

    /**
     * The holder's method field stays null until bindUserPaymentView assigns it.
     */
    public View createUserPaymentView() {
        View view = inflater.inflate(R.layout.user_payment_method_item, null);

        final UserPaymentViewHolder holder = new UserPaymentViewHolder();
        holder.itemName = (TextView) view.findViewById(R.id.item_name);
        holder.description = (TextView) view.findViewById(R.id.description);
        holder.walletImage = (UrlImageView) view.findViewById(R.id.wallet_image);
        holder.amountView = (TextView) view.findViewById(R.id.amount_or_account_status);
        holder.progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        view.setTag(holder);

        return view;
    }

    /**
     * Used for both headers and payment-method rows. The description is hidden when it is empty or
     * null. A null key throws on toLowerCase before any styling happens.
     */
    public final void bindPaymentMethod(View view, PaymentMode method) {
        PaymentItemViewHolder holder = (PaymentItemViewHolder) view.getTag();
        holder.itemName.setText(method.getName());

        if (holder.description != null) {
            holder.description.setText(method.getDescription());
            holder.description
                    .setVisibility(TextUtils.isEmpty(method.getDescription())
                            ? View.GONE : View.VISIBLE);
        }

        applyCardStyle(context,
                holder.walletImage,
                method.getKey().toLowerCase());
    }

    /**
     * Three paths: an unverified method shows the connect prompt; a verified method with a cached
     * balance shows it at once; otherwise a spinner shows while loadBalance runs. Only the two
     * listed wallet keys get a card-style icon; other rows keep whatever the UrlImageView already
     * holds. The index parameter is not read.
     */
    public final void bindUserPaymentView(View view, final int index, final PaymentMode item) {

        final UserPaymentViewHolder holder = (UserPaymentViewHolder) view.getTag();
        final IUserPaymentMethod paymentMethod = (IUserPaymentMethod) item;

        holder.itemName.setText(paymentMethod.getName());
        if (holder.description != null) {
            holder.description.setText(paymentMethod.getDescription());
            holder.description
                    .setVisibility(TextUtils.isEmpty(paymentMethod.getDescription())
                            ? View.GONE : View.VISIBLE);
        }

        String key = paymentMethod.getKey().toLowerCase();
        if (key.equalsIgnoreCase("mobikwik_wallet") ||
                key.equalsIgnoreCase("paytm_seamless_wallet")) {
            applyCardStyle(context, holder.walletImage, key);
        }

        // Set before the load starts, so the completion callback can compare against the item this
        // view currently shows.
        holder.method = paymentMethod;

        if (paymentMethod.isVerified) {

            if (paymentMethod.isBalanceReceived) {
                showBalance(holder, paymentMethod);
            } else {
                holder.amountView.setVisibility(View.GONE);
                holder.progressBar.setVisibility(View.VISIBLE);

                paymentUtility.loadBalance(paymentMethod.id,
                        new UserPaymentUtility.PaymentListener() {
                            @Override
                            public void onPaymentCancelListener() {

                                // Skips view updates once the hosting activity is gone or
                                // finishing.
                                if (context == null || (((BaseActivity) context)
                                        .isFinishingOrDestroyed())) {
                                    return;
                                }
                                holder.progressBar.setVisibility(View.GONE);
                            }

                            @Override
                            public void onPaymentCompleted(IUserPaymentMethod method) {
                                // Views are recycled, so the callback may arrive after this holder
                                // has been rebound to another method. The result is dropped when
                                // the ids differ, which leaves isBalanceReceived false, so that
                                // item loads again on its next bind.
                                if (holder.method == null
                                        || paymentMethod.id != holder.method.id) {
                                    return;
                                }

                                // Caches the balance on the item so that later binds take the
                                // showBalance path without another load.
                                paymentMethod.checkBalance = method.checkBalance;
                                paymentMethod.isBalanceReceived = true;
                                showBalance(holder, paymentMethod);
                            }
                        });
            }
        } else {
            showConnectPrompt(holder, paymentMethod);
        }
    }

    /**
     * The text color depends on shouldShowConnectView. The shown text is the currency combined
     * with String.valueOf of checkBalance.
     */
    public final void showBalance(UserPaymentViewHolder holder, IUserPaymentMethod paymentMethod) {

        holder.progressBar.setVisibility(View.GONE);

        if (paymentMethod.shouldShowConnectView) {
            holder.amountView.setTextColor(
                    ContextCompat.getColor(context, R.color.black_trans));
        } else {
            holder.amountView.setTextColor(
                    ContextCompat.getColor(context, R.color.alpha_black));
        }

        holder.amountView
                .setText(StringUtils.prefixCurrency(currency, String.valueOf(paymentMethod.checkBalance)));
        holder.amountView.setVisibility(View.VISIBLE);
    }

    /**
     * Red connect text appears only when the method is not both connected and verified and
     * shouldShowConnectView is set; in every other case the amount view is hidden.
     */
    public final void showConnectPrompt(UserPaymentViewHolder holder, IUserPaymentMethod method) {
        holder.progressBar.setVisibility(View.GONE);
        if (method.isConnectedAndVerified() || !method.shouldShowConnectView) {
            holder.amountView.setVisibility(View.GONE);
        } else {
            holder.amountView.setVisibility(View.VISIBLE);
            holder.amountView.setTextColor(
                    ContextCompat.getColor(context, R.color.red));
            holder.amountView.setText(R.string.connect);
        }
    }

    /**
     * Headers and payment methods share one binder because both use PaymentItemViewHolder.
     */
    @Override
    public void bindView(View view, int index, PaymentMode item) {

        switch (viewTypeFor(index)) {

            case VIEW_ROW_HEADER:
            case VIEW_PAYMENT_METHOD:
                bindPaymentMethod(view, item);
                break;

            default:
                bindUserPaymentView(view, index, item);
                break;
        }
    }

    /**
     * With headerCount 3, indices 0 to 2 are headers whatever their class. With headerCount 1,
     * index 0 is not a header and is typed by its class. The item is fetched before any check, so
     * an index out of range throws even when it would be a header.
     */
    public int viewTypeFor(int index) {

        PaymentMode item = items.get(index);
        if (index < headerCount && headerCount > 1) {
            return VIEW_ROW_HEADER;
        } else if (item instanceof PaymentMethod) {
            return VIEW_PAYMENT_METHOD;
        } else {
            return VIEW_USER_PAYMENT;
        }
    }

    /**
     * Sets the style's icon centered on an oval background tinted with the style's color.
     */
    public static void applyCardStyle(Context context, ImageView walletImage, String key) {

        CardStyle cardStyle = getCardStyle(key);
        ShapeDrawable circleDrawable = AppUtils.createOvalDrawable();

        walletImage.setImageResource(cardStyle.drawableRes);
        circleDrawable.getPaint()
                .setColor(AppUtils.getCompatColor(context, cardStyle.colorRes));

        walletImage.setScaleType(ImageView.ScaleType.CENTER);
        AppUtils.setViewBackground(walletImage, circleDrawable);
    }

    /**
     * Keys are compared ignoring case, and the first match in the chain wins. Any key that matches
     * nothing, including an empty one, falls back to the credit card style. A null key throws.
     * Some keys share a style: PPI and paytm_seamless_wallet, and payu and payum. OLA_POSTPAID and
     * OM share a background color but use different icons.
     */
    public static CardStyle getCardStyle(String key) {

        CardStyle style = new CardStyle();
        int bg;
        int drawable;

        if (key.equalsIgnoreCase("OLA_POSTPAID")) {
            bg = R.color.ola_card_bg;
            drawable = R.drawable.ic_ola_postpaid;
        } else if (key.equalsIgnoreCase("OM")) {
            bg = R.color.ola_card_bg;
            drawable = R.drawable.ic_ola_wallet;
        } else if (key.equalsIgnoreCase("NB")) {
            bg = R.color.net_banking_card_bg;
            drawable = R.drawable.ic_net_banking;
        } else if (key.equalsIgnoreCase("DC")) {
            bg = R.color.debit_card_bg;
            drawable = R.drawable.ic_debit_card;
        } else if (key.equalsIgnoreCase("PPI") ||
                key.equalsIgnoreCase("paytm_seamless_wallet")) {
            bg = R.color.paytm_card_bg;
            drawable = R.drawable.ic_paytm_wallet;
        } else if (key.equalsIgnoreCase("OX")) {
            bg = R.color.oxigen_card_bg;
            drawable = R.drawable.ic_oxigen_wallet;
        } else if (key.equalsIgnoreCase("payu")
                || key.equalsIgnoreCase("payum")) {
            bg = R.color.payu_card_bg;
            drawable = R.drawable.ic_payu_money;
        } else if (key.equalsIgnoreCase("itzc")) {
            bg = R.color.itz_card_bg;
            drawable = R.drawable.ic_itz_cash;
        } else if (key.equalsIgnoreCase("paypal")) {
            bg = R.color.paypal_bg;
            drawable = R.drawable.ic_paypal;
        } else if (key.equalsIgnoreCase("mobikwik_wallet")) {
            bg = R.color.mobikwik_card_bg;
            drawable = R.drawable.ic_mobikwik_wallet;
        } else if (key.equalsIgnoreCase("gopay_seamless_wallet")) {
            bg = R.color.gopay_wallet_bg;
            drawable = R.drawable.ic_gopay_wallet;
        } else if (key.equalsIgnoreCase("ovopay_seamless_wallet")) {
            bg = R.color.ovopay_wallet_bg;
            drawable = R.drawable.ic_ovo;
        } else if (key.equalsIgnoreCase("grabpay_wallet")) {
            bg = R.color.grabpay_wallet_bg;
            drawable = R.drawable.ic_grabpay;
        } else if (key.equalsIgnoreCase("corporate_key")) {
            bg = R.color.corporate_card_bg;
            drawable = R.drawable.ic_corporate;
        } else if (key.equalsIgnoreCase("fc")) {
            bg = R.color.transparent;
            drawable = R.drawable.ic_freecharge;
        } else if (key.equalsIgnoreCase("upi")) {
            bg = R.color.upi_card_bg;
            drawable = R.drawable.ic_upi;
        } else if (key.equalsIgnoreCase("googlepay")) {
            bg = R.color.gpay_card_bg;
            drawable = R.drawable.ic_gpay;
        } else {
            bg = R.color.credit_card_bg;
            drawable = R.drawable.ic_credit_card;
        }

        style.colorRes = bg;
        style.drawableRes = drawable;
        return style;
    }

    /**
     * Pairs a color resource id for the circle background with a drawable resource id for the
     * icon.
     */
    public static class CardStyle {

        public int colorRes;
        public int drawableRes;
    }
}
