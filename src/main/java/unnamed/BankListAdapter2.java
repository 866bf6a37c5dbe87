/*
 * Shows a list of banks in two row styles and starts a wallet recharge when a row is tapped. A
 * bank with no image name gets a plain text row, and any other bank gets a row with a logo.
 * createView and bindView must choose the same style for a position, because each binder casts the
 * row's tag to the holder type its inflater stored. A tap calls recharge, which posts a card info
 * built from the stored amount and the tapped bank's code. The JSON response and userId then go to
 * UserPaymentUtility.addToWallet.
 */
package unnamed;

import com.google.gson.JsonObject;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.api.model.Bank;
import com.lormevan.consumer.api.model.CardInfo;
import com.lormevan.consumer.payament.utility.UserPaymentUtility;

import java.io.InputStream;
import java.util.List;

public class BankListAdapter2 extends BaseListAdapter<Bank> {

    /**
     * The user id is sent in the request query and again to addToWallet on success.
     */
    public long userId;
    /**
     * The amount is copied into every CardInfo that buildCardInfo creates.
     */
    public long amount;

    public BankListAdapter2(Context context, long userId, List<Bank> banks, long amount) {
        super(context, banks);
        this.userId = userId;
        this.amount = amount;
    }

    @Override
    public View createView(int position) {
        View view;
        // A null or empty image name selects the text layout and any other value selects the logo
        // layout. bindView repeats the same test, so the holder cast there matches the layout
        // inflated here.
        String imageName = items.get(position).imageName;
        if (TextUtils.isEmpty(imageName)) {
            view = inflateTextItem();
        } else {
            view = inflateImageItem();
        }
        return view;
    }

    @Override
    public void bindView(View view, int position, Bank item) {
        String imageName = items.get(position).imageName;
        if (TextUtils.isEmpty(imageName)) {
            bindTextBank(view, position, item);
        } else {
            bindImageBank(view, position, item);
        }
    }

    public void bindTextBank(View view, int position, Bank item) {
        BankTextViewHolder holder = (BankTextViewHolder) view.getTag();

        holder.getBankName().setText(item.bankName);
        holder.getBankName().setTag(holder);
        // The position is stored in the holder so the click handler can look up the current item
        // when the row is tapped.
        holder.setPosition(position);
        holder.getOuterLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BankTextViewHolder holder = (BankTextViewHolder) view.getTag();
                // The tapped item's bank code, not its display name, is what recharge receives.
                recharge(items.get(holder.getPosition()).bankCode);
            }
        });
    }

    public void bindImageBank(View view, int position, Bank item) {
        BankImageViewHolder holder = (BankImageViewHolder) view.getTag();

        holder.getBankName().setText(item.bankName);
        holder.getBankName().setTag(holder);

        Uri uri = Uri.parse("android.resource://" + context.getPackageName() +
                "/drawable/" + item.imageName.replace(".jpg", ""));
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            holder.getLogo().setImageDrawable(Drawable.createFromStream(in, null));
        } catch (Exception e) {
            Logger2.logger.logError(e);
        }

        holder.setPosition(position);
        holder.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BankImageViewHolder holder = (BankImageViewHolder) view.getTag();
                recharge(items.get(holder.getPosition()).bankCode);
            }
        });
    }

    /**
     * Fills a request body with the adapter's amount, a fixed payment type, a redirect address and
     * an update marker. The given value is stored as bankName, and recharge passes a bank code
     * here.
     */
    public final CardInfo buildCardInfo(String bankName) {
        CardInfo cardInfo = new CardInfo();
        cardInfo.amount = amount;
        cardInfo.paymentType = "NB";
        cardInfo.bankName = bankName;
        cardInfo.redirectUrl = "https://www.stays.example/booking-paid";
        cardInfo.update = "recharge";
        return cardInfo;
    }

    public View inflateTextItem() {
        // The row is inflated without a parent, and its holder is attached as the root view's tag,
        // which bindTextBank reads back.
        View view = inflater.inflate(R.layout.bank_item_wallet, null, false);
        BankTextViewHolder holder = new BankTextViewHolder();
        holder.setBankName((TextView) view.findViewById(R.id.tv_bank_name));
        holder.setOuterLayout(view.findViewById(R.id.outer_layout));
        view.setTag(holder);
        return view;
    }

    public View inflateImageItem() {
        // Inflates the logo row the same way, with the holder as the root view's tag for
        // bindImageBank.
        View view = inflater.inflate(R.layout.top_bank_item_wallet, null, false);
        BankImageViewHolder holder = new BankImageViewHolder();
        holder.setRootView(view.findViewById(com.moengage.R.id.list_item));
        holder.setLogo((ImageView) view.findViewById(R.id.bank_logo));
        holder.setBankName((TextView) view.findViewById(R.id.tv_bank_name));
        view.setTag(holder);
        return view;
    }

    public static class BankTextViewHolder {
        public TextView bankName;
        public View outerLayout;
        public int position;

        public TextView getBankName() {
            return bankName;
        }

        public TextView setBankName(TextView bankName) {
            return this.bankName = bankName;
        }

        public View getOuterLayout() {
            return outerLayout;
        }

        public View setOuterLayout(View outerLayout) {
            return this.outerLayout = outerLayout;
        }

        public int getPosition() {
            return position;
        }

        public int setPosition(int position) {
            return this.position = position;
        }
    }

    public static class BankImageViewHolder {
        public View rootView;
        public ImageView logo;
        public TextView bankName;
        public int position;

        public View getRootView() {
            return rootView;
        }

        public View setRootView(View rootView) {
            return this.rootView = rootView;
        }

        public ImageView getLogo() {
            return logo;
        }

        public ImageView setLogo(ImageView logo) {
            return this.logo = logo;
        }

        public TextView getBankName() {
            return bankName;
        }

        public TextView setBankName(TextView bankName) {
            return this.bankName = bankName;
        }

        public int getPosition() {
            return position;
        }

        public int setPosition(int position) {
            return this.position = position;
        }
    }

    /**
     * Casts the context to BaseActivity, so the adapter must be created with such an activity. A
     * loading dialog is shown before the request is posted, and either callback dismisses it only
     * while the activity is still alive.
     */
    public final void recharge(String bankName) {
        final BaseActivity activity = (BaseActivity) context;
        String message = activity.getString(R.string.recharging_wallet);
        activity.showLoadingDialog(message);
        final ResponseListener<JsonObject> listener = new ResponseListener<JsonObject>() {
            @Override
            public void onResponse(JsonObject object) {
                //exit if the activity is dead
                if (activity.isFinishingOrDestroyed()) return;
                PaymentInteractor interactor = new PaymentInteractor();
                PaymentNavigator navigator = new PaymentNavigator(activity);
                // On success, the whole response object is passed as a string to addToWallet
                // together with the user id, before the dialog is dismissed.
                new UserPaymentUtility(
                        interactor, navigator)
                        .addToWallet(object.toString(), userId);
                activity.dismissProgressDialog();
            }

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                //exit if the activity is dead
                if (activity.isFinishingOrDestroyed()) return;
                ErrorLogger.logError(volleyError);
                activity.dismissProgressDialog();
            }
        };
        CardInfo cardInfo = buildCardInfo(bankName);
        // The request is posted to a query built from userId and is tagged with the activity's
        // screen id.
        String query = ApiQueryBuilder.userPaymentMethodByIdQuery(userId);
        ApiRequests.postModel(
                JsonObject.class, query, listener, cardInfo, activity.getScreenId());
    }
}
