/*
 * Supplies the two theme path strategies used by the file resolver beans.
 */
package net.dorledor.thematic.thymeleaf.configuration;

import net.dorledor.thematic.thymeleaf.resolver.ThematicResourcePathResolver;

@Deprecated
public class ThematicResourcePathResolverBuilder {
    public static ThematicResourcePathResolver defaultThematicResourcePathResolver() {
        // Ignores the theme name, so every request maps to the default theme directory.
        return themeName -> "themes/default/";
    }

    public static ThematicResourcePathResolver thematicResourcePathResolver() {
        return new ThematicResourcePathResolver() {
            private static final String THEMES_DIR = "themes/";

            @Override
            public String computeThemePath(String themeName) {
                // A theme named "blue" yields "themes/blue/", and a null name yields
                // "themes/null/".
                return THEMES_DIR + themeName + "/";
            }
        };
    }
}
