/*
 * Single-method callback taking an entry object and two files and answering whether they are
 * accepted.
 */
package unnamed;

import java.io.File;

public interface FileCopyFilter {
    boolean accept(Object zipEntry, File file, File file2);
}
