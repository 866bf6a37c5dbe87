package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.hotel_v2.view.custom.HotelComparisonItemView;
import com.lormevan.consumer.ui.view.OyoShimmerLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

/**
 * Holds the views of the hotel comparison layout, one final field per view.
 */
public abstract class HotelComparisonBinding extends ViewDataBinding {
    public final LinearLayout actionsLayout;
    public final RecyclerView comparisonList;
    public final HotelComparisonItemView comparisonItemView;
    public final Group contentGroup;
    public final ConstraintLayout containerPrimary;
    public final ConstraintLayout containerSecondary;
    public final View dividerActionBottom;
    public final View dividerActionTop;
    public final View dividerBottom;
    public final View dividerTop;
    public final OyoShimmerLayout shimmerLayout;
    public final View spacerFive;
    public final View spacerFour;
    public final View spacerOne;
    public final View spacerSix;
    public final View spacerThree;
    public final View spacerTwo;
    public final OyoTextView subtitleText;
    public final OyoTextView titleText;

    /**
     * Arguments are positional and do not follow field order. Passing views in any other order
     * binds the wrong fields without a compile error when the types match.
     */
    public HotelComparisonBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2,
            HotelComparisonItemView hotelComparisonItemView, OyoShimmerLayout oyoShimmerLayout, View view2, View view3, LinearLayout linearLayout,
            View view4, View view5, OyoTextView oyoTextView, OyoTextView oyoTextView2, Group group, RecyclerView recyclerView, View view6, View view7,
            View view8, View view9, View view10, View view11) {
        // The first three arguments go only to ViewDataBinding.
        super(obj, view, i);
        this.actionsLayout = linearLayout;
        this.comparisonList = recyclerView;
        this.comparisonItemView = hotelComparisonItemView;
        this.contentGroup = group;
        this.containerPrimary = constraintLayout;
        this.containerSecondary = constraintLayout2;
        this.dividerActionBottom = view4;
        this.dividerActionTop = view5;
        this.dividerBottom = view3;
        // view2 is the top divider and view3 the bottom one, while view4 and view5 are the action
        // dividers in reverse order.
        this.dividerTop = view2;
        this.shimmerLayout = oyoShimmerLayout;
        this.spacerFive = view9;
        this.spacerFour = view8;
        this.spacerOne = view6;
        this.spacerSix = view10;
        this.spacerThree = view7;
        // spacerTwo takes the last View argument, after spacerSix. The spacers are not in numeric
        // order.
        this.spacerTwo = view11;
        this.subtitleText = oyoTextView2;
        // The first text view is the title and the second is the subtitle.
        this.titleText = oyoTextView;
    }
}
