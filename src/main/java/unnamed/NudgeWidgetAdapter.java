/*
 * RecyclerView adapter that renders OyoWidgetConfig items. Each item's type int becomes its view
 * type, and onCreateViewHolder builds a matching widget holder. onBindViewHolder stamps the item's
 * position on its config before binding. Widgets that send events receive the EventBus3 passed to
 * the constructor.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;

public final class NudgeWidgetAdapter extends BaseRecyclerAdapter<OyoWidgetConfig> {
    /**
     * Shared by every callback-taking widget created in onCreateViewHolder.
     */
    public final EventBus3 callback;

    public NudgeWidgetAdapter(Context context, EventBus3 eventBus) {
        super(context);
        this.callback = eventBus;
    }

    @Override
    public int getItemViewType(int position) {
        // The config's integer type is the view type, so configs with the same type share recycled
        // holders.
        return items.get(position).getTypeInt();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only BaseViewHolder2 holders are bound here; other holder types stay as created.
        if (holder instanceof BaseViewHolder2) {
            BaseWidget baseWidget = ((BaseViewHolder2) holder).widget;
            OyoWidgetConfig oyoWidgetConfig = items.get(position);
            // The position is written onto the config before bind, so the widget sees its current
            // slot.
            oyoWidgetConfig.setPosition(position);
            baseWidget.bind(oyoWidgetConfig);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Types 145–147, 159 and 264–267 get dedicated holders. Callback-driven widgets share this
        // adapter's EventBus3.
        switch (viewType) {
            case 145:
                Context context = viewGroup.getContext();
                return new WidgetAdapter6(new ReferralInfoViewFactory(context));
            case 146:
                return new FullWidthViewHolder(new ReferralSchemeWidget(viewGroup.getContext()));
            case 147:
                Context context2 = viewGroup.getContext();
                // The parent's width is read at creation time; it is 0 if the parent has not been
                // laid out yet.
                return new FullWidthViewHolder(new PhoneBookMilestoneWidgetHolder(context2, viewGroup.getWidth(), this.callback));
            default:
                switch (viewType) {
                    case 159:
                        Context context3 = viewGroup.getContext();
                        return new FullWidthViewHolder(new PhonebookReferralFullImageWidget(context3, this.callback));
                    default:
                        switch (viewType) {
                            case 264:
                                Context context4 = viewGroup.getContext();
                                return new ShareAppSmallWidgetHolder(new ShareAppSmallHolder(context4, this.callback));
                            case 265:
                                Context context5 = viewGroup.getContext();
                                return new WidgetHolder(new ButtonWidgetFactory(context5, this.callback));
                            case 266:
                                Context context6 = viewGroup.getContext();
                                return new WidgetHostHolder(new WidgetHost(context6));
                            case 267:
                                return new BaseViewHolder2(new InviteContactWidget(viewGroup.getContext(), this.callback));
                            default:
                                Context context7 = viewGroup.getContext();
                                // Any type not listed above falls back to an EmptyListingHolder.
                                return new WidgetDelegate(new EmptyListingHolder(context7));
                        }
                }
        }
    }
}
