// Stands in for the consent SDK's form-load-failure listener.
package listeners;

import billing.ResultInfo;

public interface FormLoadFailureListener {
    void onConsentFormLoadFailure(ResultInfo error);
}
