// Stands in for the base of PlatformFactory.
package factory;

import themes.ThemeFactory;

public abstract class BaseFactory {
    public abstract ThemeFactory createFactory();
}
