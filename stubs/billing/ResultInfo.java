// Stands in for the Play Billing library's BillingResult: a response code and a debug message.
package billing;

public final class ResultInfo {
    public final int code;
    public final String message;

    public ResultInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
