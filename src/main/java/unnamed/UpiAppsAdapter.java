/*
 * RecyclerView adapter listing UPI app models, where each row is an UpiItemView whose holder
 * shares one listener. setItems replaces the whole list and refreshes every row.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.payament.upi.model.UpiAppModel;
import com.lormevan.consumer.payament.upi.views.UpiItemView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UpiAppsAdapter extends RecyclerView.Adapter<UpiAppViewHolder> {

    public final UpiRazorListener listener;
    public final List<UpiAppModel> items = new ArrayList<>();

    public UpiAppsAdapter(UpiRazorListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(UpiAppViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public UpiAppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new UpiAppViewHolder(new UpiItemView(parent.getContext()), listener);
    }


    /**
     * Null is ignored. Otherwise the caller's own list is sorted in place by the models' natural
     * order before it is copied in.
     */
    public void setItems(List<UpiAppModel> items) {
        if (items == null) {
            return;
        }
        Collections.sort(items);
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
