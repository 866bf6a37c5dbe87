package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

/**
 * Views of the booking CTA button (view_booking_cta_button): the plain button with its title and
 * subtitle, and the swipe-to-book track whose thumb reveals the text behind it. It has no variables.
 */
public class BookingCTAButtonBinding extends ViewDataBinding {
    public final OyoLinearLayout rootLayout;
    public final OyoTextView titleTv;
    public final OyoTextView subTitleTv;
    public final FrameLayout slideContainer;
    public final View back;
    public final OyoTextView background;
    public final LinearLayout backView;
    public final OyoTextView priceTv;
    public final OyoTextView roomAndGuestTv;
    public final FrameLayout btn;
    public final ImageView arrow;

    public BookingCTAButtonBinding(View root) {
        super(null, root, 0);
        rootLayout = root.findViewById(R.id.cta_root_layout);
        titleTv = root.findViewById(R.id.cta_title_tv);
        subTitleTv = root.findViewById(R.id.cta_sub_title_tv);
        slideContainer = root.findViewById(R.id.cta_slide_container);
        back = root.findViewById(R.id.cta_back);
        background = root.findViewById(R.id.cta_background);
        backView = root.findViewById(R.id.cta_back_view);
        priceTv = root.findViewById(R.id.cta_price_tv);
        roomAndGuestTv = root.findViewById(R.id.cta_room_guest_tv);
        btn = root.findViewById(R.id.cta_btn);
        arrow = root.findViewById(R.id.cta_arrow);
    }

    /**
     * The layout is not one the binding mapper knows, so its root is inflated here and bound directly.
     */
    public static BookingCTAButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_booking_cta_button, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new BookingCTAButtonBinding(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
