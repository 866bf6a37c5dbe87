/*
 * A RecyclerView adapter that shows payment offers, one row each, with an image and a title that
 * can end in a red, underlined, tappable link. updatePaymentOffers replaces the rows and the
 * listener, then asks for a full rebind. onCreateViewHolder inflates a row and onBindViewHolder
 * passes the offer at that position to PaymentOfferViewHolder.bind. A tap on the link sends the
 * row position to whichever listener the adapter holds at the moment of the tap.
 */
package unnamed;

import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;

import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.bookingconfirmation.model.widgets.BcpPaymentOffer;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

import java.util.ArrayList;
import java.util.List;

public final class BcpPaymentOfferAdapter extends RecyclerView.Adapter<BcpPaymentOfferAdapter.PaymentOfferViewHolder> {
    /**
     * Only updatePaymentOffers sets this, and it may be set to null. When it is null, tapping a
     * link does nothing.
     */
    public PaymentOfferListener listener;
    public final ArrayList<BcpPaymentOffer> mList = new ArrayList<>();

    /**
     * The link span reads the listener through this accessor when it is tapped, not when the row
     * is bound. A listener set by a later update is therefore the one that gets called.
     */
    public static final PaymentOfferListener getListener(BcpPaymentOfferAdapter adapter) {
        return adapter.listener;
    }

    public final class PaymentOfferViewHolder extends RecyclerView.ViewHolder {
        public final UrlImageView offerImage;
        public final OyoTextView offerTitle;

        public PaymentOfferViewHolder(View view) {
            super(view);
            // Only the image view is checked for null, and a missing image view throws here. The
            // title view is cast without any check.
            View findViewById = view.findViewById(R.id.payment_offer_view);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.payment_offer_view)");
            this.offerImage = (UrlImageView) findViewById;
            this.offerTitle = (OyoTextView) view.findViewById(R.id.payment_offer_title);
        }

        /**
         * The position i is captured by the span when the row is bound. With an empty link text
         * the title is shown as plain text. Otherwise the title, a space and the link text are
         * joined, for example "Get 10% off" and "T&C" become "Get 10% off T&C".
         * MessageHelper.linkify then receives that string together with the link text and the
         * span.
         */
        public final void bind(BcpPaymentOffer bcpPaymentOffer, final int i) {
            Intrinsics.checkNotNullParameter(bcpPaymentOffer, "offer");
            if (StringUtil.isEmpty(bcpPaymentOffer.getDescriptionLinkText())) {
                // nullToEmpty turns a null title into empty text, so an old title from a recycled
                // row does not stay on screen.
                this.offerTitle.setText(AppUtils2.nullToEmpty(bcpPaymentOffer.getTitle()));
            } else {
                SpannableString spannableString = SpannableString.valueOf(AppUtils2.nullToEmpty(bcpPaymentOffer.getTitle()) + ' ' + bcpPaymentOffer.getDescriptionLinkText());
                MessageHelper.linkify(spannableString, bcpPaymentOffer.getDescriptionLinkText(), new ClickableSpan() {
                    @Override // android.text.style.ClickableSpan
                    public void onClick(View view) {
                        Intrinsics.checkNotNullParameter(view, "widget");
                        if (BcpPaymentOfferAdapter.getListener(BcpPaymentOfferAdapter.this) != null) {
                            PaymentOfferListener listener = BcpPaymentOfferAdapter.getListener(BcpPaymentOfferAdapter.this);
                            if (listener != null) {
                                listener.onPageSelected(i);
                            }
                        }
                    }

                    @Override // android.text.style.ClickableSpan, android.text.style.CharacterStyle
                    public void updateDrawState(TextPaint textPaint) {
                        Intrinsics.checkNotNullParameter(textPaint, "ds");
                        // The colour is looked up from the row's context each time the span draws.
                        // The underline marks the text as a link.
                        textPaint.setColor(ContextCompat.getColor(PaymentOfferViewHolder.this.itemView.getContext(), R.color.red));
                        textPaint.setUnderlineText(true);
                    }
                });
                this.offerTitle.setText(spannableString);
                // A ClickableSpan gets no taps unless the TextView has LinkMovementMethod. Without
                // this line the link would draw but would not respond.
                this.offerTitle.setMovementMethod(LinkMovementMethod.getInstance());
            }
            // The image loads in both branches, with the discount drawable given as the
            // placeholder.
            ImageRequestBuilder.with(this.itemView.getContext()).url(bcpPaymentOffer.getImageUrl()).placeholderRes(R.drawable.ic_wizard_discount).imageView(this.offerImage).into();
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.mList.size();
    }

    @Override
    public void onBindViewHolder(PaymentOfferViewHolder paymentOfferViewHolder, int i) {
        Intrinsics.checkNotNullParameter(paymentOfferViewHolder, "holder");
        // mList.get throws if the position is out of range. That cannot happen while getItemCount
        // reports mList.size().
        BcpPaymentOffer bcpPaymentOffer = this.mList.get(i);
        Intrinsics.checkNotNullExpressionValue(bcpPaymentOffer, "mList[position]");
        paymentOfferViewHolder.bind(bcpPaymentOffer, i);
    }

    @Override
    public PaymentOfferViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.bcp_payment_offer_view, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "view");
        return new PaymentOfferViewHolder(inflate);
    }

    /**
     * The list's elements are copied into mList, so later changes to the caller's list have no
     * effect here. notifyDataSetChanged rebinds every row, and each link then captures its
     * position again.
     */
    public final void updatePaymentOffers(List<BcpPaymentOffer> list, PaymentOfferListener paymentOfferListener) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.listener = paymentOfferListener;
        this.mList.clear();
        this.mList.addAll(list);
        notifyDataSetChanged();
    }
}
