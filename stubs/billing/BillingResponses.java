// Stands in for the Play Billing library's table of setup results (codes as BillingResponseCode).
package billing;

public final class BillingResponses {
    public static final ResultInfo ok = new ResultInfo(0, "OK");
    public static final ResultInfo alreadyConnecting = new ResultInfo(5, "Client is already connecting.");
    public static final ResultInfo clientClosed = new ResultInfo(5, "Client is already closed.");
    public static final ResultInfo serviceUnavailable = new ResultInfo(2, "Billing service unavailable on device.");
}
