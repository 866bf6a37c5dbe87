/*
 * MVP view for the share and invite screen: the presenter drives it through the show methods for
 * links, messages, errors, loading and the share chooser.
 */
package unnamed;

import android.content.Intent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.lormevan.consumer.api.model.inviteandearn.ShareAppsWidgetsConfig;

public interface ShareAppsView extends MvpView {

  void showShareLink(String shareMsg, String shareLink);

  void showShareMessage(String title, String body, String message);

  void showInviteError(String title, String body);

  void showLoading();

  void showShareConfig(ShareAppsWidgetsConfig config);

  void showShareChooser(String id, String title, String message);

  void showMessageWithAction(String message, String action);

  void showReferralError(String id, String refCode);

  void showToast(String message);

  /**
   * The lifecycle annotations tie these four methods to the owner's events: pause to ON_PAUSE,
   * resume to ON_RESUME, start to ON_CREATE and stop to ON_DESTROY. Note that start runs on
   * create, not on start.
   */
  @Override
  @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
  void pause();

  @Override
  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  void resume();

  @Override
  @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
  void start();

  @Override
  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  void stop();

  /**
   * Forwarded by the host so the view can handle results of activities it launched.
   */
  void onActivityResult(int requestCode, int resultCode, Intent data);
}
