/*
 * A settings row holding a title, a type and an action, and it always reports view type 17.
 */
package unnamed;

public class SettingsItem implements ViewTypeProvider {
    public SettingsAction action;
    public String title;
    public SettingsType type;

    @Override
    public int getViewType() {
        return 17;
    }
}
