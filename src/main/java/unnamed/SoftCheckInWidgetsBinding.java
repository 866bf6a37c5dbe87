/*
 * Binding for the soft check-in bottom sheet. It locates seven widget views and has no data to
 * bind. The two-argument constructor maps the views from the roots into seven slots and passes
 * them to the base class. After that, invalidateAll and executeBindings only set and clear the
 * dirty flag, so a rebind never changes a view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.softcheckin.manualCheckIn.location.LocationWidgetView;
import com.lormevan.consumer.softcheckin.manualCheckIn.locationError.LocationErrorWidgetView;
import com.lormevan.consumer.softcheckin.manualCheckIn.or.OrWidgetView;
import com.lormevan.consumer.softcheckin.widgets.roomnumber.RoomNumberWidgetView;
import com.lormevan.consumer.softcheckin.widgets.textcta.TextCtaWidgetView;
import com.lormevan.consumer.softcheckin.widgets.timerwidget.TimerWidgetView;
import com.lormevan.consumer.home_checkout.widget.view.TitleSubtitleImageWidgetView;

public class SoftCheckInWidgetsBinding extends SoftCheckInBottomSheetBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;

    public static final SparseIntArray viewsWithIds = null;
    /**
     * Starts at -1, with every bit set, so a binding is pending before the first executeBindings.
     */
    public long dirtyFlags = -1;

    public SoftCheckInWidgetsBinding(DataBindingComponent bindingComponent, View[] roots) {
        // With includes and viewsWithIds both null, the seven slots are filled only from the
        // layout's tagged views.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 7, includes, viewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public SoftCheckInWidgetsBinding(DataBindingComponent bindingComponent, View[] roots, Object[] rawBindings) {
        // Slot indices are fixed by the layout's tags. Slot 0 holds the title subtitle image
        // widget, not the root view, which comes from roots[0].
        super(bindingComponent, roots[0], 0
                , (RoomNumberWidgetView) rawBindings[4]
                , (TextCtaWidgetView) rawBindings[6]
                , (TimerWidgetView) rawBindings[5]
                , (TitleSubtitleImageWidgetView) rawBindings[0]
                , (LocationWidgetView) rawBindings[2]
                , (LocationErrorWidgetView) rawBindings[1]
                , (OrWidgetView) rawBindings[3]
        );
        // Clears the tags that mapping matched on, so these views carry no leftover binding
        // marker.
        this.roomNumberWidget.setTag(null);
        this.textCtaWidget.setTag(null);
        this.timerWidget.setTag(null);
        this.titleSubtitleImageWidget.setTag(null);
        this.locationWidget.setTag(null);
        this.locationErrorWidget.setTag(null);
        this.orWidget.setTag(null);
        setRootTag(roots);
        // Leaves a pending binding, so hasPendingBindings reports true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
