/*
 * Abstract binding for the amenities widget layout. It holds a list, four text views, a model and
 * a click listener. The setters are left to a subclass, and inflate builds the layout without
 * attaching it to a parent. Callers inflate, set the model and listener through the abstract
 * setters, then read the views through the public final fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.hotel_v2.model.bindingmodels.HotelAmenitiesBindingModel;
import com.lormevan.consumer.ui.view.OyoTextView;

public abstract class HotelAmenitiesWidgetBinding extends ViewDataBinding {

    /**
     * Returned by getModel. This class never assigns it, so it stays null unless a subclass writes
     * it.
     */
    protected HotelAmenitiesBindingModel mModel;

    /**
     * Returned by getClickListener and, like mModel, assigned only outside this class.
     */
    protected View.OnClickListener mClickListener;

    public final RecyclerView amenitiesList;

    public final OyoTextView subtitleText;

    public final OyoTextView titleText;

    public final OyoTextView viewAllText;

    public final OyoTextView footerText;

    public HotelAmenitiesWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       RecyclerView amenitiesList,
                                       OyoTextView subtitleText,
                                       OyoTextView titleText,
                                       OyoTextView viewAllText,
                                       OyoTextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amenitiesList = amenitiesList;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.viewAllText = viewAllText;
        this.footerText = footerText;
    }

    public abstract void setModel(HotelAmenitiesBindingModel model);

    public HotelAmenitiesBindingModel getModel() {
        return mModel;
    }

    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);

    /**
     * Falls back to the default binding component registered with DataBindingUtil.
     */
    public static HotelAmenitiesWidgetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HotelAmenitiesWidgetBinding inflate(LayoutInflater inflater,
                                                      Object component) {
        // A null parent and attachToParent false mean the returned root belongs to no view group,
        // so the caller must add it to one.
        return (HotelAmenitiesWidgetBinding) ViewDataBinding
                .inflateInternal(inflater, R.layout.view_hotel_amenities_widget, null, false, component);
    }
}
