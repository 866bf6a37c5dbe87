package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.bookingconfirmation.fragments.meals.MealQuantityButton;
import com.lormevan.consumer.ui.view.OyoTextView;

/** Binding of one meal row on the booking page: its texts and the quantity stepper. */
public abstract class ViewBcpMealItemBinding extends ViewDataBinding {
    public final MealQuantityButton quantityButton;
    public final OyoTextView blackOutText;
    public final OyoTextView subtitleText;
    public final OyoTextView titleText;

    protected ViewBcpMealItemBinding(Object bindingComponent, View root, int localFieldCount,
                                     MealQuantityButton quantityButton, OyoTextView blackOutText,
                                     OyoTextView subtitleText, OyoTextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.quantityButton = quantityButton;
        this.blackOutText = blackOutText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    public static ViewBcpMealItemBinding bind(View view) {
        return (ViewBcpMealItemBinding) bind(null, view, R.layout.view_bcp_meal_item);
    }
}
