/*
 * Defines the shared contract and prefix logic for theme-aware resolvers, which call
 * computeThematicPrefix while computing resource names.
 */
package net.dorledor.thematic.thymeleaf.resolver;

import java.util.Map;
import java.util.Objects;

public interface ThematicTemplateResolver {

    String THEME_NAME_ATTRIBUTE_KEY = "themeName";

    String DEFAULT_THEME_NAME = "default";


    ThematicResourcePathResolver getThematicResourcePathResolver();

    void setThematicResourcePathResolver(ThematicResourcePathResolver thematicResourcePathResolver);

    void setOrder(Integer order);

    default String computeThematicPrefix(final String prefix,
                                         final Map<String, Object> templateResolutionAttributes) {
        // Falls back to "default" when the map is null or lacks the key. A value that is not a
        // String throws ClassCastException.
        final String themeName = Objects.isNull(templateResolutionAttributes) ? DEFAULT_THEME_NAME : (String) templateResolutionAttributes.getOrDefault(THEME_NAME_ATTRIBUTE_KEY, DEFAULT_THEME_NAME);
        final String themePath = this.getThematicResourcePathResolver().computeThemePath(themeName);
        String result = prefix;
        // A null or blank theme path leaves the prefix unchanged. Otherwise a null prefix counts
        // as empty, so theme "dark" alone gives "themes/dark/".
        if (Objects.nonNull(themePath) && themePath.trim().length() > 0) {
            result = Objects.toString(prefix, "") + themePath;
        }
        return result;
    }

}
