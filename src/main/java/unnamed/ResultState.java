/*
 * Result wrapper with a shared count and status. Success carries arbitrary data and keeps the
 * default SUCCESS status, while Error carries a message and switches the status to SERVER_ERROR.
 */
package unnamed;

public class ResultState {
    public int count = 0;
    public ResultStatus status = ResultStatus.SUCCESS;

    public static class Success extends ResultState {
        private final Object data;

        public Success(Object data) {
            this.data = data;
        }

        public Object getData() {
            return data;
        }
    }

    public static class Error extends ResultState {
        private final String message;

        public Error(String message) {
            this.message = message;
            this.status = ResultStatus.SERVER_ERROR;
        }

        public String getMessage() {
            return message;
        }
    }
}
