/*
 * Shared scope built from DispatcherDefaults.defaultValue(), exposed as one static instance.
 */
package unnamed;

public final class DefaultScheduler extends ScopeBase {

  public static final DefaultScheduler INSTANCE = new DefaultScheduler();

  public DefaultScheduler() {
    super(DispatcherDefaults.defaultValue());
  }
}
