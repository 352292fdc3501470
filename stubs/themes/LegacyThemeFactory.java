// Stands in for the theme factory picked below API 34.
package themes;

public class LegacyThemeFactory implements ThemeFactory {
}
