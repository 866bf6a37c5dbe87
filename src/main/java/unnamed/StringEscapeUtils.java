/*
 * Static helpers that write values as escaped text. Strings go straight through a JsonFormatter.
 * Other objects go through an ObjectWriter chosen by their runtime class, and that choice is
 * stored in the shared registry so later lookups for the same class find it at once.
 */
package unnamed;

import java.io.IOException;

public class StringEscapeUtils {
    public static final EscaperRegistry registry = new EscaperRegistry();
    public static final ConcurrentCache cache = new ConcurrentCache();
    /**
     * Mutable and shared: reassigning it changes what every later escape() call uses.
     */
    public static JsonFormatter defaultEscaper = JsonFormatter.DEFAULT;
    public static String escape(String value) {
        return escapeWith(value,defaultEscaper);
    }

    public static String escapeWith(String value, JsonFormatter escaper) {
        // Null input returns null, not the text "null", unlike escapeObjectTo.
        if(value!=null) {
            StringBuilder writer = new StringBuilder();
            escaper.writeStringEscaped(value, writer);
            return writer.toString();
        }
        return null;
    }

    public static void escapeTo(String value, Appendable appendable, JsonFormatter escaper) {
        // Null input writes nothing to the appendable.
        if(value!=null)
        escaper.writeStringEscaped(value,appendable);
    }

    public static void escapeObjectTo(Object value, Appendable appendable, JsonFormatter escaper) throws IOException {
        if(value==null) {
            appendable.append("null");
            return;
        }
        ObjectWriter writer;
        Class<?> clazz = value.getClass();
        // Lookup order is: exact class, then ARRAY_WRITER for any array, then findWriter, then
        // DEFAULT_WRITER. The result is registered under the concrete class; for example, the
        // first int[] stores ARRAY_WRITER for int[].
        writer = registry.getWriter(clazz);
        if(writer==null){
            if(clazz.isArray())writer = EscaperRegistry.ARRAY_WRITER;
            else{
            writer = registry.findWriter(value.getClass());
                if(writer==null){
                    writer = EscaperRegistry.DEFAULT_WRITER;
                }
            }
            registry.registerWriter(writer,clazz);
        }
        writer.write(value,appendable,escaper);
    }

}
