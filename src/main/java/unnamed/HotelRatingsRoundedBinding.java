/*
 * Abstract binding for a rounded ratings layout. It holds a root layout and three icon text views,
 * and carries an urgency model whose setter a subclass implements. The inflate overloads create
 * the layout unattached. The usual order is inflate, then setUrgencyModel, after which the
 * subclass refreshes the views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.hotel_v2.model.bindingmodels.HotelInformationUrgencyBindingModel;
import com.lormevan.consumer.ui.view.IconTextView;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;

public abstract class HotelRatingsRoundedBinding extends ViewDataBinding {

    /**
     * Public and non-final, unlike the view fields. This class never writes it, since
     * setUrgencyModel is abstract.
     */
    public HotelInformationUrgencyBindingModel urgencyModel;

    public final OyoConstraintLayout rootLayout;

    public final IconTextView ratingIcon;

    public final IconTextView ratingText;

    public final IconTextView infoIcon;

    public HotelRatingsRoundedBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      OyoConstraintLayout rootLayout,
                                      IconTextView ratingIcon,
                                      IconTextView ratingText,
                                      IconTextView infoIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.ratingIcon = ratingIcon;
        this.ratingText = ratingText;
        this.infoIcon = infoIcon;
    }

    public abstract void setUrgencyModel(HotelInformationUrgencyBindingModel urgencyModel);

    /**
     * Uses DataBindingUtil's default component and forwards to the deprecated overload.
     */
    public static HotelRatingsRoundedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HotelRatingsRoundedBinding inflate(LayoutInflater inflater,
                                                     Object component) {
        // The layout is inflated with no parent and not attached, so the caller decides where the
        // root view goes.
        return (HotelRatingsRoundedBinding) ViewDataBinding
                .inflateInternal(inflater, R.layout.hotel_ratings_rounded_rectangular, null, false, component);
    }
}
