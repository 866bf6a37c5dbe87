/*
 * Mutable holder for one filter option: display text, code, id, a count and selected, visible and
 * enabled flags. The fields are public, and the accessors read and write them directly with no
 * validation or change notification.
 */
package unnamed;

public class FilterOptionModel {

    public String title;
    public String name;
    public String code;
    public String subtitle;
    /**
     * Defaults to 0 until set.
     */
    public int count;
    public String id;
    /**
     * All three flags default to false, so a new option is unselected, hidden and disabled until a
     * setter changes it.
     */
    public boolean selectedFlag;
    public boolean visibleFlag;
    public boolean enabledFlag;

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getId() {
        return id;
    }

    public int getCount() {
        return count;
    }

    /**
     * The boolean accessors and setters map to the fields ending in Flag, for example isEnabled
     * and setEnabled use enabledFlag.
     */
    public boolean isEnabled() {
        return enabledFlag;
    }

    public boolean isSelected() {
        return selectedFlag;
    }

    public boolean isVisible() {
        return visibleFlag;
    }

    public void setEnabled(boolean enabledFlag) {
        this.enabledFlag = enabledFlag;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setSelected(boolean selectedFlag) {
        this.selectedFlag = selectedFlag;
    }

    public void setVisible(boolean visibleFlag) {
        this.visibleFlag = visibleFlag;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
