/*
 * Plain mutable holder for a tag set, a size, an active flag, an offset and a limit, with Java
 * defaults (null, 0, false) until assigned.
 */
package unnamed;

import java.util.HashSet;

public class ScanState {
    public HashSet<String> tags;
    public int size;
    public boolean active;
    public int offset;
    public int limit;
}
