/*
 * Abstract setting with a fixed name and value and a mutable flag that starts false; subclasses
 * name their kind through getKind.
 */
package unnamed;

public abstract class Setting {
    public final String name;
    public final String value;
    public boolean flag;

    public Setting(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public abstract String getKind();

    public boolean isFlag() {
        return flag;
    }
}
