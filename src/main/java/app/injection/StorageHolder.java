/*
 * One mutable String field, which is null until something sets it.
 */
package app.injection;

/** The last answer the consent page gave. */
public final class StorageHolder {
    public String answer;
}
