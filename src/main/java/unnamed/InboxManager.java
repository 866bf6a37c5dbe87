package unnamed;

import android.content.Context;

import com.moengage.inbox.core.model.InboxMessage;

import java.util.Map;

/**
 * Entry points for showing the inbox, counting messages and routing inbox pushes.
 */
public interface InboxManager {

  void showInbox(Context context, String inboxTitle);

  int getUnreadCount();

  int getMessageCount();

  boolean isInboxPayload(Map<String, String> payload);

  void handlePush(Context context, Map<String, String> payload);

  void onInboxMessageClicked(InboxMessage inboxMessage);

  /** Hands a push token the app already holds to the push SDK again. */
  void passPushToken(Context context, String pushToken);
}
