/*
 * Collects validation failures: each reportError with a false condition clears valid for good and
 * appends its key, comma-separated. Example: false "a", true "b", false "c" leaves errors "a,c"
 * and valid false.
 */
package unnamed;

import java.io.Serializable;

public class ErrorCollector implements Serializable {
    public boolean valid = true;
    public String errors = "";

    public void addError(String key) {
        if (!errors.equals("")) {
            errors += "," + key;
        } else {
            errors = key;
        }
    }

    public void updateValidity(boolean condition) {
        if (!condition) {
            this.valid = false;
        }
    }

    public void reportError(boolean condition, String key) {
        if (!condition) {
            updateValidity(false);
            addError(key);
        }
    }

    public boolean isValid() {
        return valid;
    }

    public String getErrors() {
        return errors;
    }

}
