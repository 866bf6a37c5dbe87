package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;

/**
 * Binding of one meal detail row (meal_detail_item_layout): its title and content texts; MealDetailAdapter fills it and MealItemBinding2 is the one the mapper builds.
 */
public abstract class MealDetailItemBinding extends ViewDataBinding {
    public final OyoTextView contentView;
    public final OyoTextView titleView;

    public MealDetailItemBinding(Object bindingComponent, View root, int localFieldCount, OyoTextView contentView, OyoTextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.contentView = contentView;
        this.titleView = titleView;
    }

    public static MealDetailItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MealDetailItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.meal_detail_item_layout, parent, attachToParent);
    }
}
