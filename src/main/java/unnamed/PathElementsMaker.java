/*
 * Calls the class loader's own makePathElements through ReflectionHelper.invokeMethod, declaring
 * parameter types List, File and List, and returns the resulting array.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class PathElementsMaker implements PathElementsCreator {

    @Override
    public final Object[] makePathElements(Object classLoader, ArrayList<File> files, File directory, ArrayList<IOException> suppressedExceptions) {
        return ReflectionHelper.invokeMethod(
                classLoader, "makePathElements", Object[].class, List.class, files, File.class, directory, List.class, suppressedExceptions
        );
    }
}
