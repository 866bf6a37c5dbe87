/*
 * Chooses the player implementation by platform level: Api21Player on API 21 or newer, otherwise
 * LegacyPlayer. Only LegacyPlayer receives the clock.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

public abstract class PlayerFactory {
  public static TooltipItemListener create(Context context, PlayerDataStore store, SchedulerConfig schedulerConfig, Clock2 clock2) {
    return Build.VERSION.SDK_INT >= 21 ? new Api21Player(context, store, schedulerConfig) : new LegacyPlayer(context, store, clock2, schedulerConfig);
  }
}
