/*
 * Gives a StateConsumer of InstallState values its own type for install-state update listeners.
 */
package unnamed;

import com.google.android.play.core.install.InstallState;

public interface InstallStateUpdateListener extends StateConsumer<InstallState> {}
