package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.dialog.faq.model.FaqVm;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

import java.util.List;

/**
 * The FAQ rows of the FAQ dialog: each shows its title and icon, and a tap hands the FAQ to the
 * listener.
 */
public class FaqListAdapter extends RecyclerView.Adapter<FaqListAdapter.FaqViewHolder> {

    public final Context context;
    public final List<FaqVm> items;
    public final FaqTncListener2 listener;

    public FaqListAdapter(Context context, List<FaqVm> items, FaqTncListener2 listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public FaqViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FaqViewHolder(LayoutInflater.from(context).inflate(R.layout.view_faqs_cell, parent, false));
    }

    @Override
    public void onBindViewHolder(FaqViewHolder holder, int position) {
        FaqVm faq = items.get(position);
        holder.title.setText(faq.title);
        // A null icon code hides the icon, so a reused row shows no earlier FAQ's icon.
        if (faq.iconCode != null) {
            holder.icon.setIcon(faq.iconCode);
            holder.icon.setVisibility(View.VISIBLE);
        } else {
            holder.icon.setVisibility(View.INVISIBLE);
        }
        holder.itemView.setOnClickListener(view -> {
            if (listener != null) {
                listener.onFaqSelected(faq);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public static class FaqViewHolder extends RecyclerView.ViewHolder {
        public final OyoTextView title;
        public final SimpleIconView icon;

        public FaqViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.faq_title);
            icon = itemView.findViewById(R.id.faq_icon);
        }
    }
}
