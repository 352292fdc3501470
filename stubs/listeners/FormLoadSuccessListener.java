// Stands in for the consent SDK's form-loaded listener.
package listeners;

import consent.ConsentDialogForm;

public interface FormLoadSuccessListener {
    void onConsentInfoUpdated(ConsentDialogForm form);
}
