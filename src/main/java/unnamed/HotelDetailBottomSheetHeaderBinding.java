/*
 * Abstract data binding for the hotel detail bottom-sheet header layout, holding the header row,
 * its icon and its text view. A concrete subclass supplies the binding logic, and both inflate
 * methods create it from that layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.hotel_v2.view.custom.SmartIconView;
import com.lormevan.consumer.ui.view.OyoTextView;

public abstract class HotelDetailBottomSheetHeaderBinding extends ViewDataBinding {


    public final LinearLayout headerLayout;


    public final SmartIconView smartIcon;


    public final OyoTextView headerText;

    public HotelDetailBottomSheetHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout headerLayout, SmartIconView smartIcon, OyoTextView headerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.smartIcon = smartIcon;
        this.headerText = headerText;
    }

    /**
     * Inflates with the app's default binding component.
     */
    public static HotelDetailBottomSheetHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static HotelDetailBottomSheetHeaderBinding inflate(LayoutInflater inflater, Object component) {
        return (
                HotelDetailBottomSheetHeaderBinding)
                ViewDataBinding.inflateInternal(inflater, R.layout.hotel_detail_bottomsheet_header_widget_view, null, false, component);
    }


}
