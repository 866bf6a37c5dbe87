package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lormevan.consumer.R;
import com.lormevan.consumer.hotel_v2.model.bindingmodels.HotelInformationTagBindingModel;
import com.lormevan.consumer.ui.view.OyoTextView;

/**
 * Binding of one hotel information tag (view_oyo_hotel_tag): its text, set from the tag model; HotelInformationWidgetView inflates one per tag.
 */
public abstract class HotelInformationTagViewBinding extends ViewDataBinding {
    public final OyoTextView tagText;
    public HotelInformationTagBindingModel bindingModel;

    public HotelInformationTagViewBinding(Object bindingComponent, View root, int localFieldCount, OyoTextView tagText) {
        super(bindingComponent, root, localFieldCount);
        this.tagText = tagText;
    }
    public abstract void setModel(HotelInformationTagBindingModel bindingModel);

    public HotelInformationTagBindingModel getModel() {
        return bindingModel;
    }

    public static HotelInformationTagViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HotelInformationTagViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.view_oyo_hotel_tag, parent, attachToParent);
    }
}
