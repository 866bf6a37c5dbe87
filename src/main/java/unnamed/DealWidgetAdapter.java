/*
 * Shows deal cards whose size depends on how many deals there are: a single card spans the width,
 * while two or more are square cards in two columns. Each bind reports the position to the
 * tracker, recomputes the size and passes the timer ticker only to timer widgets. Tracker, screen
 * name and page source must be set before holders are created, because each holder receives them
 * when it is made.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.DealWidgetContentVm;
import com.lormevan.consumer.home.v2.view.DealViewVh;

import java.util.List;

public class DealWidgetAdapter extends RecyclerView.Adapter<DealViewVh> {
    public List<DealWidgetContentVm> deals;
    public final Context context;
    public WidgetTracker listener;
    public String screenName;
    public String dealSource;
    public TimerNotifier timerTicker;
    public int spanCount;

    public DealWidgetAdapter(Context context) {
        this.context = context;
        timerTicker = TimerNotifier.getInstance();
    }

    /**
     * Starts from the screen width minus 32 dp and also records the span count used by bind. On a
     * 1080 px screen at 3x density that is 984 px, giving 984 by 492 for one item, 480 by 480 for
     * two and 468 by 468 for three or more.
     */
    public final ViewGroup.LayoutParams createLayoutParams(int itemCount, View view) {
        Context context = view.getContext();
        int itemWidth = (AppUtils2.getScreenWidth(context) - AppUtils2.dpToPx(32.0F));
        int itemHeight;
        if (itemCount == 1) {
            itemHeight = itemWidth / 2;
            spanCount = 1;
        } else {
            itemWidth = itemCount == 2 ? (itemWidth - AppUtils2.dpToPx(8.0F)) / 2 : (itemWidth - AppUtils2.dpToPx(16.0F)) / 2;
            spanCount = 2;
            itemHeight = itemWidth;
        }
        return new ViewGroup.LayoutParams(itemWidth, itemHeight);
    }

    @Override
    public void onBindViewHolder(DealViewVh holder, int position) {
        // Runs on every bind, so the tracker must be set first, and rebinding a position reports
        // it again.
        listener.onDealViewed(position);
        holder.itemView.setLayoutParams(createLayoutParams(getItemCount(), holder.itemView));
        if (deals.get(position).isTimerWidget()) {
            holder.bind(deals.get(position), position, timerTicker, spanCount);
        } else {
            holder.bind(deals.get(position), position, null, spanCount);
        }
    }

    @Override
    public DealViewVh onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.deals_card_view, parent, false);
        // Sizing uses the count when the holder is made and is refreshed on each bind.
        itemView.setLayoutParams(createLayoutParams(getItemCount(), itemView));
        return new DealViewVh(itemView, listener, screenName, dealSource);
    }

    public void setTracker(WidgetTracker listener) {
        this.listener = listener;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void setDeals(List<DealWidgetContentVm> deals) {
        this.deals = deals;
        notifyDataSetChanged();
    }

    public void setPageSource(String pageSource) {
        this.dealSource = pageSource;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return deals == null ? 0 : deals.size();
    }
}
