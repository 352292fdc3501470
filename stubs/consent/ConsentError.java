// Stands in for the consent SDK's form error.
package consent;

import android.util.Log;

import billing.ResultInfo;

public final class ConsentError {
    public final int code;
    public final String message;

    public ConsentError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /** Reports the error and gives it in the form the failure listeners take. */
    public ResultInfo build() {
        Log.w("Consent", "Form error " + code + ": " + message);
        return new ResultInfo(code, message);
    }
}
