/*
 * Shows users as LinkAccountView rows. Each holder is bound to the user at its position, the
 * shared selected position and the listener. The row count is selectedCount rather than the list
 * size, so no rows appear until setSelectedCount sets a count.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.social_login.linking.view.LinkAccountView;
import com.lormevan.consumer.social_login.models.UserDetails;

import java.util.List;

public final class LinkAccountAdapter extends RecyclerView.Adapter<LinkAccountViewHolder> {
    public int selectedCount;
    public int selectedPosition;
    public List<UserDetails> users;
    public final LinkAccountListener listener;

    public LinkAccountAdapter(LinkAccountListener linkAccountListener) {
        Intrinsics.checkNotNullParameter(linkAccountListener, "listener");
        this.listener = linkAccountListener;
        this.selectedPosition = -1;
    }

    @Override
    public void onBindViewHolder(LinkAccountViewHolder linkAccountViewHolder, int position) {
        Intrinsics.checkNotNullParameter(linkAccountViewHolder, "holder");
        // With no list set, the holder is bound with a null user.
        linkAccountViewHolder.bind(this.users == null ? null : this.users.get(position), this.selectedPosition);
    }

    @Override
    public LinkAccountViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Context context = viewGroup.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        // Under the Kotlin default-argument convention, mask 6 sets bits 2 and 4, so the second
        // and third arguments take their defaults and only context is supplied.
        return new LinkAccountViewHolder(new LinkAccountView(context, null, 0, 6, null), this.listener);
    }

    // When selectAll is set, the count becomes the number of users instead of the given value
    public final void setSelectedCount(int selectedCount, boolean selectAll) {
        if (selectAll) {
            List<UserDetails> list = this.users;
            selectedCount = BooleanUtils.intOrZero(list == null ? null : Integer.valueOf(list.size()));
        }
        this.selectedCount = selectedCount;
        notifyDataSetChanged();
    }

    public final void setUsers(List<UserDetails> users) {
        this.users = users;
        notifyDataSetChanged();
    }

    public final void setSelectedPosition(int i) {
        // Unlike the other setters this does not notify, so rows pick up the new position only
        // when they are next bound.
        this.selectedPosition = i;
    }

    @Override
    public int getItemCount() {
        // Because this returns selectedCount, the rows shown are the first selectedCount entries
        // of users.
        return this.selectedCount;
    }
}
