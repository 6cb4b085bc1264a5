/*
 * Calls computeThematicPrefix directly on a file resolver. With the stock path resolver, a null or
 * empty attribute map selects the default theme path appended to the prefix; a path resolver that
 * returns null or blank text leaves the prefix unchanged.
 */
package net.dorledor.thematic.thymeleaf.resolver;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.Map;

import net.dorledor.thematic.thymeleaf.configuration.ThematicResourcePathResolverBuilder;

import org.junit.jupiter.api.Test;

class ThematicTemplateResolverTest {

    /**
     * JUnit makes a new test instance per method, so each test sets its own path resolver on a
     * fresh resolver.
     */
    private final FileThematicTemplateResolver resolver = new FileThematicTemplateResolver();

    @Test
    void noAttributesMeansDefaultTheme() {
        resolver.setThematicResourcePathResolver(ThematicResourcePathResolverBuilder.thematicResourcePathResolver());
        assertThat(resolver.computeThematicPrefix("/t/", null)).isEqualTo("/t/themes/default/");
        assertThat(resolver.computeThematicPrefix("/t/", Map.of())).isEqualTo("/t/themes/default/");
        // A resolver with no prefix gets the theme path alone.
        assertThat(resolver.computeThematicPrefix(null, null)).isEqualTo("themes/default/");
    }

    @Test
    void nullOrBlankThemePathKeepsPrefix() {
        // The lambda ignores the theme name, so blue maps to null and the prefix "/t/" comes back
        // as given.
        resolver.setThematicResourcePathResolver(themeName -> null);
        assertThat(resolver.computeThematicPrefix("/t/", Map.of("themeName", "blue"))).isEqualTo("/t/");
        // Whitespace-only text counts as blank and is treated like null.
        resolver.setThematicResourcePathResolver(themeName -> "  ");
        assertThat(resolver.computeThematicPrefix("/t/", Map.of("themeName", "blue"))).isEqualTo("/t/");
    }
}
