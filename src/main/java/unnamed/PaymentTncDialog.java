/*
 * Dialog that shows the terms of a payment offer: a toolbar with title and subtitle, an optional
 * coupon row and one row per terms item. The constructor runs setupViews, which finds the toolbar
 * and container, so bindTnc and addTncItem work on any constructed instance.
 */
package unnamed;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.PaymentOfferTnc;
import com.lormevan.consumer.api.model.PaymentOfferTncItem;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoToolbar;

public class PaymentTncDialog extends BaseDialog {
   public LinearLayout container;
   public OyoToolbar toolbar;

   public PaymentTncDialog(Context context) {
      super(context, R.style.Oyo_Dialog_Theme_No_Full);
      // The window's dimming is set to zero and a window flag cleared before the views are set up.
      this.getWindow().setDimAmount(0.0F);
      this.getWindow().clearFlags(2);
      this.setupViews();
   }

   public final void addTncItem(PaymentOfferTncItem item) {
      // Inflated against the container without attaching, so it gets the container's layout params
      // and is added explicitly below.
      LinearLayout layout = (LinearLayout)LayoutInflater.from(this.getContext()).inflate(R.layout.tnc_detail_item, this.container, false);
      ((TextView)layout.findViewById(R.id.tnc_item_title)).setText(item.title);
      ((TextView)layout.findViewById(R.id.tnc_item_content)).setText(item.content);
      // Only dark items get the footer background colour; the rest keep the layout's own
      // background.
      if (item.dark) {
         layout.setBackgroundColor(ContextCompat.getColor(this.getContext(), R.color.card_footer_item_bg));
      }

      this.container.addView(layout);
   }

   public final void setupViews() {
      this.setContentView(R.layout.payment_tnc_detail_view);
      this.setWindowAnimation(R.style.DialogFromBottomAnimation);
      // Back press still cancels the dialog, but taps outside it do not.
      this.setCanceledOnTouchOutside(false);
      this.setCancelable(true);
      this.toolbar = (OyoToolbar)this.findViewById(R.id.oyo_toolbar);
      this.toolbar.setNavigationIcon(this.getContext().getString(R.string.icon_close));
      // The toolbar's close icon dismisses the dialog.
      this.toolbar.setNavigationClickListener(new RefreshListener() {
         @Override
         public void onRefresh() {
            PaymentTncDialog.this.dismiss();
         }
      });
      this.container = (LinearLayout)this.findViewById(R.id.tnc_container);
   }

   public void bindTnc(PaymentOfferTnc tnc) {
      this.toolbar.setTitle(tnc.title);
      this.toolbar.setSubTitle(tnc.subtitle);
      // Clears earlier rows, so calling bindTnc again replaces the content instead of appending to
      // it.
      this.container.removeAllViews();
      // TextUtils.isEmpty is true for both null and the empty string, so the coupon row appears
      // only when a coupon code is present.
      if (!TextUtils.isEmpty(tnc.coupon)) {
         ViewGroup couponView = (OyoLinearLayout)LayoutInflater.from(this.getContext()).inflate(R.layout.tnc_detail_coupon_item, this.container, false);
         ((TextView)couponView.findViewById(R.id.tnc_coupon_tv)).setText(this.getContext().getString(R.string.tnc_coupon_desc, tnc.coupon));
         // The cast holds because inflating with the LinearLayout container as parent yields
         // LinearLayout params.
         LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)couponView.getLayoutParams();
         // Converts 20 dp to pixels for the gap above the coupon row.
         layoutParams.topMargin = AppUtils2.dpToPx(20.0F);
         this.container.addView(couponView, layoutParams);
      }

      // Items follow the coupon row in list order; a null items list throws NullPointerException
      // here.
      for (PaymentOfferTncItem item : tnc.items) {
         this.addTncItem(item);
      }
   }
}
