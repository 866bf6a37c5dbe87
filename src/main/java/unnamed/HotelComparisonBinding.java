/*
 * Holds typed references to the views of a data-bound hotel comparison layout, so callers reach
 * them without lookups. The constructor receives every view along with the binding component, root
 * view and local field count. It hands those three to the ViewDataBinding base and stores each
 * view in a final field that is set once. The class is abstract, so a subclass supplies the
 * binding logic.
 */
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

public abstract class HotelComparisonBinding extends ViewDataBinding {
    public final LinearLayout actionsLayout;
    public final RecyclerView comparisonList;
    public final HotelComparisonItemView comparisonItemView;
    /**
     * A ConstraintLayout Group, so one visibility change on it applies to every view it
     * references.
     */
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
     * Parameter order differs from field order, so callers must pass views exactly as listed here:
     * for example, spacerTwo comes last after spacerSix, and titleText precedes subtitleText.
     * Swapping two arguments of the same type still compiles but wires the wrong views.
     */
    public HotelComparisonBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout containerPrimary, ConstraintLayout containerSecondary,
            HotelComparisonItemView comparisonItemView, OyoShimmerLayout shimmerLayout, View dividerTop, View dividerBottom, LinearLayout actionsLayout,
            View dividerActionBottom, View dividerActionTop, OyoTextView titleText, OyoTextView subtitleText, Group contentGroup, RecyclerView comparisonList, View spacerOne, View spacerThree,
            View spacerFour, View spacerFive, View spacerSix, View spacerTwo) {
        // Java requires the base constructor to run before any field assignment; it receives the
        // root view and local field count.
        super(bindingComponent, root, localFieldCount);
        this.actionsLayout = actionsLayout;
        this.comparisonList = comparisonList;
        this.comparisonItemView = comparisonItemView;
        this.contentGroup = contentGroup;
        this.containerPrimary = containerPrimary;
        this.containerSecondary = containerSecondary;
        this.dividerActionBottom = dividerActionBottom;
        this.dividerActionTop = dividerActionTop;
        this.dividerBottom = dividerBottom;
        // dividerTop comes before dividerBottom, while the action dividers come
        // in reverse order.
        this.dividerTop = dividerTop;
        this.shimmerLayout = shimmerLayout;
        this.spacerFive = spacerFive;
        this.spacerFour = spacerFour;
        this.spacerOne = spacerOne;
        this.spacerSix = spacerSix;
        this.spacerThree = spacerThree;
        this.spacerTwo = spacerTwo;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
}
