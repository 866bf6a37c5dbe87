package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.lormevan.consumer.R;
import com.lormevan.consumer.hotel_v2.model.bindingmodels.HotelDescriptionBindingModel;
import com.lormevan.consumer.hotel_v2.view.custom.AutoAdjustLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

/**
 * Binding of the hotel description widget (view_hotel_description_widget): title, tags row with its separators, the expandable description and its toggle; HotelDescriptionBinding is the one the mapper builds.
 */
public abstract class BaseHotelDescriptionBinding extends ViewDataBinding {
    public final Barrier barrier;
    public final Barrier barrierDescription;
    public final RecyclerView descriptionRv;
    public final View tagsDivider;
    public final AutoAdjustLayout tagsLayout;
    public final View tagsSeparator;
    public final OyoTextView descriptionText;
    public final OyoTextView expandToggleText;
    public final OyoTextView titleText;
    public HotelDescriptionBindingModel model;
    public Boolean expanded;
    public View.OnClickListener onClickListener;

    public BaseHotelDescriptionBinding(Object bindingComponent, View root, int localFieldCount, Barrier barrier, Barrier barrierDescription, RecyclerView descriptionRv, View tagsDivider, AutoAdjustLayout tagsLayout, View tagsSeparator, OyoTextView descriptionText, OyoTextView expandToggleText, OyoTextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.barrier = barrier;
        this.barrierDescription = barrierDescription;
        this.descriptionRv = descriptionRv;
        this.tagsDivider = tagsDivider;
        this.tagsLayout = tagsLayout;
        this.tagsSeparator = tagsSeparator;
        this.descriptionText = descriptionText;
        this.expandToggleText = expandToggleText;
        this.titleText = titleText;
    }
    public abstract void setModel(HotelDescriptionBindingModel model);

    public HotelDescriptionBindingModel getModel() {
        return model;
    }

    public abstract void setExpanded(Boolean expanded);

    public Boolean getExpanded() {
        return expanded;
    }

    public abstract void setOnClickListener(View.OnClickListener onClickListener);

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public static BaseHotelDescriptionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BaseHotelDescriptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.view_hotel_description_widget, parent, attachToParent);
    }
}
