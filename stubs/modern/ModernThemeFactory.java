// Stands in for the theme factory picked at API 34 and above.
package modern;

import themes.ThemeFactory;

public class ModernThemeFactory implements ThemeFactory {
}
