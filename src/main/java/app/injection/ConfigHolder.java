package app.injection;

/**
 * Mutable name and version pair; version starts at 1.
 */
public final class ConfigHolder {
    public String name;
    public int version = 1;
}
