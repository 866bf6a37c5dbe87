/*
 * Holds a named group of options and whether several may be chosen at once; the options are kept
 * as an unmodifiable view of the given list.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public abstract class OptionGroup implements StreamKeyTransformer<OptionGroup> {
    public final String name;
    public final List<String> options;
    public final boolean multiSelect;

    public OptionGroup(String name, List<String> options, boolean multiSelect) {
        this.name = name;
        this.options = Collections.unmodifiableList(options);
        this.multiSelect = multiSelect;
    }
}
