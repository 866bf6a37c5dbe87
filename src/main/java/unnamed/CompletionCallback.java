package unnamed;

/**
 * Use this callback to perform actions once some operation is complete.
 */
public interface CompletionCallback {
        /**
         * Called once the operation finishes; carries no result or error.
         */
        void onComplete();
}
