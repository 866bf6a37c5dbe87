/*
 * Contract for preparing plugins for a context and listing their config items.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public interface PluginProvider
{
    void initPlugins(Context context);
    List<ConfigItem> getPlugins(Context context);
}
