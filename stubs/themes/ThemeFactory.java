// Stands in for the theme factory type that PlatformFactory returns.
package themes;

public interface ThemeFactory {
}
