/*
 * Error result that carries a type code and label through LabeledId, plus an error code,
 * timestamp, message and details, all final and set once by the constructor.
 */
package unnamed;

public final class PaymentErrorResponse extends LabeledId {
    public final int errorCode;
    public final long timestamp;
    public final String message;
    public final String details;
    public PaymentErrorResponse(int typeCode, String labelName, int errorCode, long timeStamp, String message, String details) {
        super(typeCode, labelName);
        this.errorCode = errorCode;
        this.timestamp = timeStamp;
        this.message = message;
        this.details = details;
    }
}
