/*
 * Answers questions about widget configs from the bit flags in their plugin's initial value:
 * whether to copy through the plugin, whether interaction is allowed, and whether the widget
 * scrolls or clicks. It also validates configs and renders configs, lists and diffs as debugging
 * text.
 */
package unnamed;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;

import java.util.List;

public class WidgetConfigHelper {
    public OyoWidgetConfig resolve(OyoWidgetConfig oyoWidgetConfig) {
        // With flag 4, the plugin's copyWithPlugin builds the copy, and the cast assumes such a
        // plugin is a ConfigurableWidget. Otherwise ConfigCopier copies the config.
        if (hasPluginFlag(oyoWidgetConfig, 4)) {
            return (OyoWidgetConfig) ((ConfigurableWidget) oyoWidgetConfig.getWidgetPlugin()).copyWithPlugin(oyoWidgetConfig);
        }
        return ConfigCopier.copy(oyoWidgetConfig, OyoWidgetConfig.class);
    }

    public boolean hasFlag(BaseEventWidget defaultBehavior, int flag) {
        // Tests one bit of the initial value. For example, 6 (binary 110) has flags 2 and 4 but
        // not 1.
        return (defaultBehavior.getInitialValue() & flag) != 0;
    }

    public boolean hasPluginFlag(OyoWidgetConfig oyoWidgetConfig, int flag) {
        BaseEventWidget widgetPlugin = oyoWidgetConfig.getWidgetPlugin();
        // A config without a plugin has no flags.
        if (widgetPlugin != null) {
            return hasFlag(widgetPlugin, flag);
        }
        return false;
    }

    public boolean allowsInteraction(OyoWidgetConfig oyoWidgetConfig) {
        // Interaction is allowed unless the plugin has flag 1 and its interaction state is not 1,
        // so a missing plugin also allows it.
        if (!hasPluginFlag(oyoWidgetConfig, 1) || ((InteractionPlugin) oyoWidgetConfig.getWidgetPlugin()).getInteractionState() == 1) {
            return true;
        }
        return false;
    }

    public boolean isClickable(BaseEventWidget defaultBehavior) {
        return hasFlag(defaultBehavior, 2);
    }

    public boolean isScrollable(OyoWidgetConfig oyoWidgetConfig) {
        return hasPluginFlag(oyoWidgetConfig, 2);
    }

    public boolean isValidWidget(OyoWidgetConfig oyoWidgetConfig) {
        // Valid means non-null, a positive id and a non-empty type; an id of 0 fails.
        if (oyoWidgetConfig == null || oyoWidgetConfig.getId() <= 0 || AppUtils2.isStringEmpty(oyoWidgetConfig.getType())) {
            return false;
        }
        return true;
    }

    public String diffToString(ConfigDiffResult<OyoWidgetConfig> configDiffResult) {
        if (configDiffResult == null) {
            return "Null diff";
        }
        List<DiffEntry<OyoWidgetConfig>> entries = configDiffResult.getEntries();
        if (AppUtils2.isNullOrEmptyCollection(entries)) {
            return "Empty diff";
        }
        StringBuilder sb = new StringBuilder();
        sb.append("DiffList: [");
        for (DiffEntry entry : entries) {
            sb.append("Diff: (");
            int type = entry.getType();
            // Types 1, 2 and 3 print INSERT, DELETE and UPDATE. Any other type prints no label,
            // though its typeInt and position still follow.
            if (type != 1) {
                if (type != 2) {
                    if (type == 3) {
                        sb.append("UPDATE");
                    }
                } else {
                    sb.append("DELETE");
                }
            } else {
                sb.append("INSERT");
            }
            // Entries are appended with no separator between them.
            sb.append("\n: " + ((OyoWidgetConfig) entry.getItem()).getTypeInt() + "\n: " + entry.getPosition() + ")");
        }
        sb.append("]");
        return sb.toString();
    }

    public String configToString(OyoWidgetConfig oyoWidgetConfig) {
        return "[ type: " + oyoWidgetConfig.getType() + ", typeInt: " + oyoWidgetConfig.getTypeInt() + ", id: " + oyoWidgetConfig.getId() + " ]\n";
    }

    public String listToString(List<OyoWidgetConfig> list) {
        StringBuilder sb = new StringBuilder();
        if (!AppUtils2.isNullOrEmptyCollection(list)) {
            sb.append("Widget List: ");
            sb.append(list);
        }
        // A null list is reported with size 0, as the check above accepts it.
        sb.append("List: size: " + (list == null ? 0 : list.size()) + " \n");
        return sb.toString();
    }
}
