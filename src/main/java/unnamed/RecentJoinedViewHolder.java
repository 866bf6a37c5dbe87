package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.inviteandearn.RecentlyReferredWidgetConfig;
import com.lormevan.consumer.ui.view.OyoTextView;

/**
 * Lists the friends who joined, one row each with the amount earned; starred friends get a star.
 */
public class RecentJoinedViewHolder extends BaseWidgetViewHolder<RecentlyReferredWidget> {
    public final ViewGroup friendsContainer;

    public RecentJoinedViewHolder(View view) {
        super(view);
        friendsContainer = view.findViewById(R.id.friends_container);
    }

    @Override
    public void bindItem(RecentlyReferredWidget item) {
        bind(item);
        friendsContainer.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(friendsContainer.getContext());
        for (RecentlyReferredWidgetConfig friend : item.getWidgetConfigs()) {
            View row = inflater.inflate(R.layout.invitenearn_friends_joined, friendsContainer, false);
            ((OyoTextView) row.findViewById(R.id.tv_friend_name)).setText(friend.getName());
            ((OyoTextView) row.findViewById(R.id.tv_amount_earned)).setText(friend.getAmount());
            row.findViewById(R.id.iv_star).setVisibility(friend.isStarred() ? View.VISIBLE : View.INVISIBLE);
            friendsContainer.addView(row);
        }
    }
}
