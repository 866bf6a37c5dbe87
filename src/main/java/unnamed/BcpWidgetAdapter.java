/*
 * Backs the booking confirmation widget list with a ListAdapter that diffs configs through
 * WidgetDiffUtil's callback. Each item's view type is its getTypeInt() value, and
 * onCreateViewHolder turns that type into a widget, handing the current bottom sheet listener and
 * logger to the two action widgets. Both setters must therefore be called before holders are
 * created, or those widgets get whatever the fields hold at that moment.
 * removeLocationPermissionWidgets filters the current list and submits the filtered copy.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;

import com.lormevan.consumer.bookingconfirmation.logger.BookingConfirmationLogger;
import com.lormevan.consumer.bookingconfirmation.model.widgets.BcpSecondaryActionConfig;
import com.lormevan.consumer.bookingconfirmation.model.widgets.TitleIconCtaInfo;
import com.lormevan.consumer.bookingconfirmation.view.custom.BcpBottomSheetView;
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.hotel_v2.model.common.CTA;

import java.util.ArrayList;

/**
 * The generic adapter for all the widgets being rendered on BCP screen
 */

public final class BcpWidgetAdapter extends ListAdapter<OyoWidgetConfig, BaseViewHolder2> {

    public final Context context;
    public BcpBottomSheetView.InteractionListener bottomSheetListener;
    public BookingConfirmationTracker logger;

    public BcpWidgetAdapter(final Context context) {
        super(WidgetDiffUtil.INSTANCE.getDiffCallback());
        this.context = context;
    }

    /**
     * True only for a type 196 config that is a BcpSecondaryActionConfig whose CTA category
     * matches "location_permission"; missing data or CTA pass a null category to the comparison.
     */
    public final boolean isLocationPermissionWidget(final OyoWidgetConfig oyoWidgetConfig) {
        if (oyoWidgetConfig == null) {
            return false;
        }
        if (oyoWidgetConfig.getTypeInt() != 196) {
            return false;
        }
        if (!(oyoWidgetConfig instanceof BcpSecondaryActionConfig)) {
            return false;
        }
        final TitleIconCtaInfo titleIconCtaInfo = ((BcpSecondaryActionConfig) oyoWidgetConfig)
                .getData();
        final CTA cta = titleIconCtaInfo == null ? null : titleIconCtaInfo.getCta();
        return StringUtils.areEqual("location_permission",
                cta == null ? null : cta.getCategory(), true);
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder2 holder, final int position) {
        holder.widget.bind(getItem(position));
    }

    @Override
    public BaseViewHolder2 onCreateViewHolder(ViewGroup viewGroup, final int n) {
        // Type 195 gets the primary action widget, 196 the secondary action widget, and any other
        // type the fallback widget.
        if (n != 195) {
            if (n != 196) {
                return new BaseViewHolder2(new FallbackViewModel(this.context));
            }
            return new BaseViewHolder2(
                    new BcpSecondaryActionWidgetFactory(this.context, this.bottomSheetListener,
                            this.logger));
        }
        return new BaseViewHolder2(
                new BcpPrimaryActionPresenter(this.context, this.bottomSheetListener,
                        this.logger));
    }

    @Override
    public int getItemViewType(final int n) {
        return this.getItem(n).getTypeInt();
    }

    public final void removeLocationPermissionWidgets() {
        final ArrayList<OyoWidgetConfig> list = new ArrayList<>();
        // Builds a new list instead of editing the current one, since ListAdapter's current list
        // is read-only and changes must go through a new submission.
        final Iterable currentList = getCurrentList();
        for (final Object next : currentList) {
            if (!this.isLocationPermissionWidget((OyoWidgetConfig) next)) {
                list.add((OyoWidgetConfig) next);
            }
        }
        ViewExtensionsKt.submitListSafely(this, list);
    }

    public final void setBottomSheetListener(
            final BcpBottomSheetView.InteractionListener bottomSheetListener) {
        this.bottomSheetListener = bottomSheetListener;
    }

    public final void setLogger(final BookingConfirmationTracker logger) {
        this.logger = logger;
    }
}
