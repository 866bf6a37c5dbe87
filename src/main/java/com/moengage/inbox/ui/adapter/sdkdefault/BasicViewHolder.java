/*
 * Renders one inbox message as a row with title, message and received date, and shades the row
 * background by whether the message was already clicked. The constructor looks up the three text
 * views once from the inflated item view. onBind fills them for each bound message and installs a
 * click listener that forwards to the list adapter. Any exception during binding is logged rather
 * than thrown, so a bad message leaves the row partly filled instead of stopping the list.
 */
package com.moengage.inbox.ui.adapter.sdkdefault;

import androidx.core.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.moengage.core.internal.logger.Logger;
import com.moengage.inbox.core.model.InboxMessage;
import com.moengage.inbox.ui.R;
import com.moengage.inbox.ui.adapter.InboxListAdapter;
import com.moengage.inbox.ui.adapter.ViewHolder;
import com.moengage.inbox.ui.internal.UtilsKt;

import unnamed.DrawableUtils;

import static com.moengage.inbox.ui.internal.ConstantsKt.MODULE_TAG;

public final class BasicViewHolder extends ViewHolder {

    private final View    view;
    private final String  tag        = MODULE_TAG + "BasicViewHolder";
    private final TextView titleView;
    private final TextView dateView;
    private final TextView messageView;

    public BasicViewHolder(View itemView) {
        super(itemView);
        view = itemView;
        messageView = itemView.findViewById(R.id.moeMessage);
        dateView = itemView.findViewById(R.id.moeDate);
        titleView = itemView.findViewById(R.id.moeTitle);
    }

    public final View getView() {
        return view;
    }


    public final void onBind(final int position, final InboxMessage inboxMessage, final InboxListAdapter inboxListAdapter) {
        try {
            Logger.v(tag + " onBind() : ");
            // The background is set on every bind, not only after a click, because holders are
            // reused and a row would otherwise keep the previous message's color.
            view.setBackgroundColor(
                    ContextCompat.getColor(
                            view.getContext(),
                            inboxMessage.isClicked() ? R.color.moe_inbox_item_clicked : R.color.moe_inbox_item_unclicked));

            titleView.setText(inboxMessage.getTextContent().getTitle());
            messageView.setText(inboxMessage.getTextContent().getMessage());
            dateView.setText(UtilsKt.getDate(inboxMessage.getReceivedTime()));

            // A fresh listener is set on each bind so that the captured position and message
            // always match the item now shown in this row.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    inboxListAdapter.onItemClicked(position, inboxMessage);
                    // The row is recolored immediately, so the click shows without waiting for the
                    // adapter to bind the row again.
                    BasicViewHolder.this.view.setBackgroundColor(
                            ContextCompat.getColor(BasicViewHolder.this.view.getContext(),
                                    R.color.moe_inbox_item_clicked));
                }
            });

        } catch (Exception e) {
            Logger.e(tag + " onBind(): ", e);
        }
    }
}
