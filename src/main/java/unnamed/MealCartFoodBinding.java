/*
 * Binding base for the bcp_meal_cart_food_view layout, holding its root ConstraintLayout,
 * guideline, and title and subtitle texts, with static helpers that bind a view that is already
 * inflated.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;

public abstract class MealCartFoodBinding extends ViewDataBinding {
    public final Guideline guideline;
    public final ConstraintLayout root;
    public final OyoTextView subtitleView;
    public final OyoTextView titleView;

    public MealCartFoodBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout root, Guideline guideline, OyoTextView titleView, OyoTextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.guideline = guideline;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public static MealCartFoodBinding bind(View view) {
        // Uses DataBindingUtil's default component, so callers without a custom component still go
        // through bindWithComponent.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MealCartFoodBinding bindWithComponent(View view, Object component) {
        // ViewDataBinding.bind is given the layout id, and its result is cast to
        // MealCartFoodBinding, which throws ClassCastException if a different binding type comes
        // back.
        return (MealCartFoodBinding) ViewDataBinding.bind(component, view, R.layout.bcp_meal_cart_food_view);
    }
}
