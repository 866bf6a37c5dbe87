/*
 * Keeps an integer bit mask per string key and merges requested bits into it.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class FlagStore {
    public Map<String, Integer> flags;

    public FlagStore() {
        this.flags = new HashMap();
    }

    public boolean trySetFlag(String key, int toSet) {
        Integer current = this.flags.get(key);
        if (current == null) {
            current = 0;
        }
        // True if any requested bit was already on. For example, stored 5 (0b101) with toSet 6
        // (0b110) overlap at 4, so the call returns false but still stores 7.
        boolean alreadySet = (current.intValue() & toSet) != 0;
        this.flags.put(key, Integer.valueOf(current.intValue() | toSet));
        return !alreadySet;
    }
}
