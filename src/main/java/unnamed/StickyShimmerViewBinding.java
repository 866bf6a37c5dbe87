package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.ui.view.OyoSmartIconImageView;
import com.lormevan.consumer.ui.view.OyoTextView;

/**
 * Binding of the home page's sticky shimmer snackbar (layout sticky_shimmer_view): title,
 * description (the price line), hint and the right call-to-action icon. TitlePriceBinding finds
 * the views.
 */
public abstract class StickyShimmerViewBinding extends ViewDataBinding {
    public final OyoTextView tvHint;
    public final OyoTextView tvDescription;
    public final OyoSmartIconImageView ivRightCta;
    public final OyoTextView tvTitle;

    public StickyShimmerViewBinding(Object bindingComponent, View root, int localFieldCount, OyoTextView tvHint,
                                    OyoTextView tvDescription, OyoSmartIconImageView ivRightCta, OyoTextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.tvHint = tvHint;
        this.tvDescription = tvDescription;
        this.ivRightCta = ivRightCta;
        this.tvTitle = tvTitle;
    }
}
