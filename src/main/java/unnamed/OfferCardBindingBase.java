package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

/**
 * View binding of view_prepaid_offer_card, the prepaid discount offer card of the cancellation sheet: title,
 * subtitle, offer image, divider, caption and the CTA label.
 */
public final class OfferCardBindingBase {
    public final LinearLayout root;
    public final OyoTextView titleText;
    public final OyoTextView subtitleText;
    public final UrlImageView discountImage;
    public final View divider;
    public final OyoTextView captionText;
    public final OyoTextView cancellationCta;

    private OfferCardBindingBase(LinearLayout root) {
        this.root = root;
        this.titleText = root.findViewById(R.id.title_text);
        this.subtitleText = root.findViewById(R.id.subtitle_text);
        this.discountImage = root.findViewById(R.id.discount_image);
        this.divider = root.findViewById(R.id.divider);
        this.captionText = root.findViewById(R.id.caption_text);
        this.cancellationCta = root.findViewById(R.id.cancellation_cta);
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static OfferCardBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.view_prepaid_offer_card, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new OfferCardBindingBase((LinearLayout) view);
    }
}
