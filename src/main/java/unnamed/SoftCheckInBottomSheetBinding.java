/*
 * Base binding for the soft check-in bottom sheet layout, holding seven widget views: location,
 * location error, the OrWidgetView, room number, text call-to-action, timer and
 * title-subtitle-image. The constructor takes the views in one order and assigns the fields in
 * another, so a subclass must pass them in the parameter order. Both inflate forms use
 * layout_soft_check_in_bottom_sheet, and the three-argument form supplies the default binding
 * component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.softcheckin.manualCheckIn.location.LocationWidgetView;
import com.lormevan.consumer.softcheckin.manualCheckIn.locationError.LocationErrorWidgetView;
import com.lormevan.consumer.softcheckin.manualCheckIn.or.OrWidgetView;
import com.lormevan.consumer.softcheckin.widgets.roomnumber.RoomNumberWidgetView;
import com.lormevan.consumer.softcheckin.widgets.textcta.TextCtaWidgetView;
import com.lormevan.consumer.softcheckin.widgets.timerwidget.TimerWidgetView;
import com.lormevan.consumer.home_checkout.widget.view.TitleSubtitleImageWidgetView;

public abstract class SoftCheckInBottomSheetBinding extends ViewDataBinding {
    public final LocationErrorWidgetView locationErrorWidget;
    public final LocationWidgetView locationWidget;
    public final OrWidgetView orWidget;
    public final RoomNumberWidgetView roomNumberWidget;
    public final TextCtaWidgetView textCtaWidget;
    public final TimerWidgetView timerWidget;
    public final TitleSubtitleImageWidgetView titleSubtitleImageWidget;

    /**
     * Parameter order is room number, text CTA, timer, title-subtitle-image, location, location
     * error, then the OrWidgetView, which differs from the order the fields are declared in.
     */
    public SoftCheckInBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RoomNumberWidgetView roomNumberWidget
        , TextCtaWidgetView textCtaWidget
        , TimerWidgetView timerWidget
        , TitleSubtitleImageWidgetView titleSubtitleImageWidget
        , LocationWidgetView locationWidget
        , LocationErrorWidgetView locationErrorWidget
        , OrWidgetView orWidget
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.locationErrorWidget = locationErrorWidget;
        this.locationWidget = locationWidget;
        this.orWidget = orWidget;
        this.roomNumberWidget = roomNumberWidget;
        this.textCtaWidget = textCtaWidget;
        this.timerWidget = timerWidget;
        this.titleSubtitleImageWidget = titleSubtitleImageWidget;
    }

    public static SoftCheckInBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SoftCheckInBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        // Passes root and attachToRoot through, so the caller decides whether the sheet content is
        // added to root right away.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_soft_check_in_bottom_sheet, root, attachToRoot, _bindingComponent);
    }

}
