/*
 * An immutable pairing of an integer code with a message, readable through its fields or its
 * getters.
 */
package unnamed;

public class CodeMessage {

    public final int code;
    public final String message;

    public CodeMessage(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
