/*
 * RecyclerView adapter listing guest policies, each row an icon and title inflated from
 * guest_policy_view_v2. setPolicies swaps in a new list and redraws every row; a null list shows
 * no rows. Rows for inactive policies show struck-through titles.
 */
package unnamed;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.booking.model.GuestPolicy;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

import java.util.List;

public class GuestPolicyAdapter extends RecyclerView.Adapter<GuestPolicyAdapter.GuestPolicyViewHolder> {

    public List<GuestPolicy> policies;

    @Override
    public void onBindViewHolder(GuestPolicyViewHolder holder, int position) {
        // position is below getItemCount(), so policies is non-null whenever this runs.
        holder.bind(policies.get(position));
    }

    @Override
    public GuestPolicyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.guest_policy_view_v2, parent, false);
        return new GuestPolicyViewHolder(view);
    }

    public void setPolicies(List<GuestPolicy> policies) {
        this.policies = policies;
        // Redraws every row; no per-item change events are sent.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return policies == null ? 0 : policies.size();
    }

    public class GuestPolicyViewHolder extends RecyclerView.ViewHolder {

        public UrlImageView imageView;
        public OyoTextView textView;

        public GuestPolicyViewHolder(View itemView) {
            super(itemView);

            // The row's image and text views are found once per holder and reused on every bind.
            imageView = itemView.findViewById(com.moengage.R.id.image);
            textView = itemView.findViewById(com.moengage.R.id.text);
        }

        public void bind(GuestPolicy policy) {
            imageView.setImageResource(policy.drawableId);
            textView.setText(policy.title);

            // Both branches set the flag, because holders are recycled. A row reused from an
            // inactive policy would otherwise keep its strike-through on an active one.
            if (!policy.isActive()) {
                textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                textView.setPaintFlags(textView.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            }
        }
    }
}
