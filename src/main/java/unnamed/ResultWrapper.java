package unnamed;

/**
 * Makes the value that resumes a continuation with success; Kotlin's Result keeps a successful
 * value as the value itself.
 */
public final class ResultWrapper {
    private ResultWrapper() {
    }

    public static Object wrap(Object value) {
        return value;
    }
}
