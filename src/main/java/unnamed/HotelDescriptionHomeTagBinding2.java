/*
 * An abstract data binding for the home tag layout. It holds the tag icon and tag text views, plus
 * a binding model that subclasses apply through bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.hotel_v2.model.bindingmodels.HotelDescriptionHomeTagBindingModel;
import com.lormevan.consumer.ui.view.IconTextView;
import com.lormevan.consumer.ui.view.OyoTextView;

public abstract class HotelDescriptionHomeTagBinding2 extends ViewDataBinding {
    public HotelDescriptionHomeTagBindingModel bindingModel;
    public final IconTextView tagIcon;
    public final OyoTextView tagText;

    public HotelDescriptionHomeTagBinding2(Object object, View root, int localFieldCount, OyoTextView tagText, IconTextView tagIcon) {
        super(object, root, localFieldCount);
        this.tagText = tagText;
        this.tagIcon = tagIcon;
    }

    public static HotelDescriptionHomeTagBinding2 inflate(LayoutInflater layoutInflater) {
        // Passes DataBindingUtil.getDefaultComponent() as the binding component to the two-argument inflate.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public abstract void bind(HotelDescriptionHomeTagBindingModel hotelDescriptionHomeTagBindingModel);

    @Deprecated
    public static HotelDescriptionHomeTagBinding2 inflate(LayoutInflater layoutInflater, Object object) {
        // Passes the home tag layout with a null parent and false, then casts the result. The
        // caller is responsible for placing the returned root view in a hierarchy.
        return (HotelDescriptionHomeTagBinding2) ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_oyo_home_tag, null, false, object);
    }
}
