/*
 * Holds one mutable reference to a form, which is null until assigned.
 */
package app.injection;

import consent.ConsentDialogForm;

/** The consent form currently on screen, which the bridge closes once the page answers. */
public final class ServiceHolder {
    public ConsentDialogForm form;
}
