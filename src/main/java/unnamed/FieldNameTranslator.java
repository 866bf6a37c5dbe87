/*
 * Maps a reflected Field to the name string used for it.
 */
package unnamed;

import java.lang.reflect.Field;

public interface FieldNameTranslator {
    String translateName(Field field);
}
