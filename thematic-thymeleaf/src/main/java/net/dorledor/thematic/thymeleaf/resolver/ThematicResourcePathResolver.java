/*
 * Maps a theme name to a relative directory appended to a resolver prefix.
 */
package net.dorledor.thematic.thymeleaf.resolver;

public interface ThematicResourcePathResolver {
    String computeThemePath(String themeName);
}
