/*
 * Callback run with an input object, a file list and an IOException list.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.List;

public interface FileOperationRunner {
	Object[] run(Object obj, List<File> list, List<IOException> list2);
}
