/*
 * RecyclerView list adapter for widget configs. Each item's getTypeInt becomes its view type, the
 * view type picks the widget built in onCreateViewHolder, and onBindViewHolder hands the item at
 * that position to the holder's widget. Lists arrive through submitWidgets and are diffed with
 * WidgetDiffCallback.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;

import java.util.List;

public final class WidgetAdapter2 extends
        BaseWidgetListAdapter<OyoWidgetConfig, BaseViewHolder2> {

    public WidgetAdapter2(Context context) {
        super(context, new WidgetDiffCallback<>());
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public final void submitWidgets(
            List<? extends OyoWidgetConfig> list
    ) {
        Intrinsics.checkNotNullParameter(list, "list");
        AdapterExtensions.submitListSafely(this, list, null, 2, null);
    }

    @Override
    public int getItemViewType(int position) {
        OyoWidgetConfig currentItem = getItem(position);
        // The returned number is the view type read in onCreateViewHolder, so the switch there
        // must list each type a config can report.
        return currentItem.getTypeInt();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        BaseWidget widgetFactory;

        // Example: a config whose getTypeInt is 287 gets a HomeMoneyWidget. Any unlisted type,
        // such as 300, falls to SearchPage1EmptyWidgetFactory, so an unknown type still yields a
        // holder.
        switch (viewType) {
            case 286: {
                Context context = parent.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "parent.context");
                widgetFactory = new HomePageStoryWidget(context);
                break;
            }
            case 287: {
                Context context = parent.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "parent.context");
                widgetFactory = new HomeMoneyWidget(context);
                break;
            }
            case 277: {
                Context context = parent.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "parent.context");
                widgetFactory = new WidgetFactoryUpNext(context);
                break;
            }
            case 278: {
                Context context = parent.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "parent.context");
                widgetFactory = new WidgetRecentlyViewed(context);
                break;
            }
            case 279: {
                Context context = parent.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "parent.context");
                widgetFactory = new TitleSubtitleWidget(context);
                break;
            }
            default: {
                Context context = parent.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "parent.context");
                widgetFactory = new SearchPage1EmptyWidgetFactory(context);
                break;
            }
        }
        // Every view type shares the same holder class; only the widget inside it differs.
        return new BaseViewHolder2(widgetFactory);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binds the item at this position in the current list. The cast holds because
        // onCreateViewHolder only creates BaseViewHolder2 instances.
        Intrinsics.checkNotNullParameter(holder, "holder");
        ((BaseViewHolder2) holder).widget.bind(getItem(position));
    }

}
