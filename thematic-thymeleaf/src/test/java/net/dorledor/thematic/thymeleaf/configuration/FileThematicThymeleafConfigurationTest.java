/*
 * Boots Thymeleaf auto-configuration plus the file thematic configuration against a temporary
 * folder and checks the lookup chain: a theme's own file wins, an unknown theme falls back to the
 * default theme's file, and a template in neither place fails. Both resolver prefixes point at the
 * same folder and end in a slash, because the theme path, such as themes/default/, is appended
 * directly to the prefix.
 */
package net.dorledor.thematic.thymeleaf.configuration;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.boot.autoconfigure.AutoConfigurations;
import org.springframework.boot.autoconfigure.thymeleaf.ThymeleafAutoConfiguration;
import org.springframework.boot.test.context.runner.ApplicationContextRunner;
import org.thymeleaf.ITemplateEngine;
import org.thymeleaf.TemplateSpec;
import org.thymeleaf.context.Context;
import org.thymeleaf.exceptions.TemplateInputException;

class FileThematicThymeleafConfigurationTest {

    /**
     * JUnit creates this folder for the test and deletes it afterwards, so no files leak between
     * runs.
     */
    @TempDir
    Path templates;

    @Test
    void themedFileThenDefaultFallbackThenNothing() throws Exception {
        // Files follow the themes/<theme>/ layout the stock path resolver produces; only blue and
        // default exist.
        write("themes/blue/index.html", "<p>blue</p>");
        write("themes/default/index.html", "<p>default</p>");
        new ApplicationContextRunner()
                .withConfiguration(AutoConfigurations.of(ThymeleafAutoConfiguration.class))
                .withUserConfiguration(FileThematicThymeleafConfiguration.class)
                .withPropertyValues("thematic.thymeleaf.file-resolver.prefix=" + templates + "/",
                        "thematic.thymeleaf.default-file-resolver.prefix=" + templates + "/")
                .run(context -> {
                    ITemplateEngine engine = context.getBean(ITemplateEngine.class);
                    assertThat(render(engine, "index", "blue")).isEqualTo("<p>blue</p>");
                    // No red folder exists, so the themed resolver finds nothing and the
                    // default-file resolver supplies the default page.
                    assertThat(render(engine, "index", "red")).isEqualTo("<p>default</p>");
                    // missing exists under no theme, so every resolver declines and the engine
                    // throws TemplateInputException.
                    assertThatThrownBy(() -> render(engine, "missing", "blue"))
                            .isInstanceOf(TemplateInputException.class);
                });
    }

    private void write(String name, String content) throws Exception {
        Path file = templates.resolve(name);
        // Parent folders such as themes/blue must be created first, or writeString fails.
        Files.createDirectories(file.getParent());
        Files.writeString(file, content);
    }

    private static String render(ITemplateEngine engine, String template, String theme) {
        // A fresh Context per call keeps renders independent; only the themeName attribute
        // differs.
        return engine.process(new TemplateSpec(template, Map.of("themeName", theme)), new Context());
    }
}
