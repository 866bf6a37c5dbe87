package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

/**
 * Data binding for view_meal_widget (MealPlanWidgetBindingImpl fills it): title, meal list, details
 * label and the urgency strip.
 */
public abstract class HotelMealWidgetBinding extends ViewDataBinding {
    public final OyoTextView titleText;
    public final RecyclerView recyclerView;
    public final OyoTextView labelText;
    public final OyoLinearLayout urgencySheet;
    public final ImageView urgencyIcon;
    public final OyoTextView urgencyText;

    public HotelMealWidgetBinding(Object bindingComponent, View root, int localFieldCount,
            OyoTextView titleText, RecyclerView recyclerView, OyoTextView labelText,
            OyoLinearLayout urgencySheet, ImageView urgencyIcon, OyoTextView urgencyText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.labelText = labelText;
        this.urgencySheet = urgencySheet;
        this.urgencyIcon = urgencyIcon;
        this.urgencyText = urgencyText;
    }

    /**
     * Not attached to a parent: the caller adds the root.
     */
    public static HotelMealWidgetBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.view_meal_widget, null, false);
    }
}
