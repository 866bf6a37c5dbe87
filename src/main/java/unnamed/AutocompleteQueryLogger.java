package unnamed;

/**
 * Writes each autocomplete query to the debug log before it is sent.
 */
public class AutocompleteQueryLogger {
    public void log(String query) {
        DebugLogger.log("Autocomplete", "query: " + query);
    }
}
