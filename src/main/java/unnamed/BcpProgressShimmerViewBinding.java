package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoShimmerLayout;

/**
 * Binding for the booking confirmation's loading placeholder (layout_bcp_progress_shimmer): four shimmer rows
 * in a vertical container.
 */
public abstract class BcpProgressShimmerViewBinding extends ViewDataBinding {
    public final LinearLayout shimmerContainer;
    public final OyoShimmerLayout firstShimmer;
    public final OyoShimmerLayout secondShimmer;
    public final OyoShimmerLayout thirdShimmer;
    public final OyoShimmerLayout fourthShimmer;

    public BcpProgressShimmerViewBinding(Object obj, View view, int i, LinearLayout shimmerContainer,
            OyoShimmerLayout firstShimmer, OyoShimmerLayout secondShimmer, OyoShimmerLayout thirdShimmer,
            OyoShimmerLayout fourthShimmer) {
        super(obj, view, i);
        this.shimmerContainer = shimmerContainer;
        this.firstShimmer = firstShimmer;
        this.secondShimmer = secondShimmer;
        this.thirdShimmer = thirdShimmer;
        this.fourthShimmer = fourthShimmer;
    }

    public static BcpProgressShimmerViewBinding bind(View view) {
        return (BcpProgressShimmerViewBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
                R.layout.layout_bcp_progress_shimmer);
    }
}
