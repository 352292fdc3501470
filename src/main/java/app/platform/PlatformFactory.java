package app.platform;

import android.os.Build;

import themes.LegacyThemeFactory;
import themes.ThemeFactory;

import modern.ModernThemeFactory;

import factory.BaseFactory;

public class PlatformFactory extends BaseFactory {
    @Override
    public final ThemeFactory createFactory() {
        boolean useModern = true;
        Integer apiLevel = VersionInfo.apiLevel;
        // An unknown (null) API level counts as modern. Only a known level below 34 selects the
        // legacy factory.
        if (apiLevel != null && apiLevel.intValue() < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            useModern = false;
        }
        if (useModern) {
            return new ModernThemeFactory();
        }
        return new LegacyThemeFactory();
    }
}
