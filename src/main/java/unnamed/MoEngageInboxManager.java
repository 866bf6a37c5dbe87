package unnamed;

import android.content.Context;
import android.content.Intent;

import com.lormevan.consumer.notification_center.NotificationCenterActivity;
import com.moengage.inbox.core.MoEInboxHelper;
import com.moengage.inbox.core.model.InboxMessage;
import com.moengage.push.PushManager;
import com.moengage.pushbase.MoEPushHelper;

import java.util.Map;

/**
 * The MoEngage inbox and push token behind MoeWrapper's push helper.
 */
public final class MoEngageInboxManager implements InboxManager {
    public static final MoEngageInboxManager INSTANCE = new MoEngageInboxManager();

    private Context context() {
        return AppContextProvider.INSTANCE.getContext();
    }

    @Override
    public void showInbox(Context context, String inboxTitle) {
        Intent intent = new Intent(context, NotificationCenterActivity.class);
        intent.putExtra("title", inboxTitle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int getUnreadCount() {
        return (int) MoEInboxHelper.getInstance().getUnClickedMessagesCount(context());
    }

    @Override
    public int getMessageCount() {
        return MoEInboxHelper.getInstance().fetchAllMessages(context()).size();
    }

    @Override
    public boolean isInboxPayload(Map<String, String> payload) {
        return MoEPushHelper.getInstance().isFromMoEngagePlatform(payload);
    }

    @Override
    public void handlePush(Context context, Map<String, String> payload) {
        MoEPushHelper.getInstance().handlePushPayload(context, payload);
    }

    @Override
    public void onInboxMessageClicked(InboxMessage inboxMessage) {
        markMessageClicked(inboxMessage);
    }

    public void markMessageClicked(InboxMessage inboxMessage) {
        MoEInboxHelper.getInstance().trackMessageClicked(context(), inboxMessage);
    }

    public void passPushToken(Context context, String token) {
        PushManager.getInstance().refreshToken(context, token);
    }
}
