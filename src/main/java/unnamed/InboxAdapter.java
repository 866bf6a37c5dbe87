package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lormevan.consumer.R;
import com.lormevan.consumer.notification_center.NotificationCenterPresenterImpl;
import com.lormevan.consumer.oyowidget.view.ImageTextInfoView;
import com.moengage.inbox.core.model.InboxMessage;
import com.moengage.inbox.ui.adapter.InboxListAdapter;
import com.moengage.inbox.ui.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The notification centre's rows: each inbox message drawn as an image-and-text card from the
 * presenter's config, tagged with its message and position for the swipe handling. Tapping the
 * card reads the message, tapping its call to action follows it.
 */
public class InboxAdapter extends com.moengage.inbox.ui.adapter.InboxAdapter {

    public final NotificationCenterPresenterImpl presenter;
    public final List<InboxMessage> messages = new ArrayList<>();
    public InboxListAdapter listAdapter;

    public InboxAdapter(NotificationCenterPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public int getItemViewType(int position, InboxMessage inboxMessage) {
        return 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View row = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_notification_inbox, viewGroup, false);
        return new ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position, InboxMessage inboxMessage,
                                 InboxListAdapter inboxListAdapter) {
        listAdapter = inboxListAdapter;
        ImageTextInfoView card = viewHolder.itemView.findViewById(R.id.notification_view);
        card.setTag(inboxMessage);
        card.setTag(R.string.index, position);
        card.bind(presenter.getImageTextInfo(inboxMessage));
        card.setOnClickListener(v -> presenter.markRead(inboxMessage));
        card.setListener((ctaView, parent) -> presenter.dismissMessage(inboxMessage));
    }

    public void setMessages(List<InboxMessage> inboxMessages) {
        messages.clear();
        messages.addAll(inboxMessages);
        if (listAdapter != null) {
            listAdapter.setInboxList(new ArrayList<>(messages));
        }
    }

    public void removeMessage(int index, InboxMessage inboxMessage) {
        // The rows shown are the list's, which the inbox fragment hands it.
        if (listAdapter != null) {
            messages.clear();
            messages.addAll(listAdapter.getInboxList());
        }
        messages.remove(inboxMessage);
        if (listAdapter != null) {
            listAdapter.setInboxList(new ArrayList<>(messages));
        }
    }

    /** The messages not yet opened. */
    public int getNewCount() {
        int count = 0;
        for (InboxMessage message : messages) {
            if (!message.isClicked()) {
                count++;
            }
        }
        return count;
    }
}
