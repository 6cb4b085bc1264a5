/*
 * Builds a classpath resolver through the spring6 builder from ThymeleafProperties, an empty
 * application context and the stock theme path resolver. It then checks that the order passed to
 * the builder overrides the order in the properties, and that a request for the dark theme renders
 * the themed page.
 */
package net.dorledor.thematic.thymeleaf.spring6.configuration;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.Map;

import net.dorledor.thematic.thymeleaf.configuration.ThematicResourcePathResolverBuilder;
import net.dorledor.thematic.thymeleaf.spring6.resolver.SpringResourceThematicTemplateResolver;

import org.junit.jupiter.api.Test;
import org.springframework.boot.autoconfigure.thymeleaf.ThymeleafProperties;
import org.springframework.context.support.GenericApplicationContext;
import org.thymeleaf.TemplateSpec;
import org.thymeleaf.context.Context;
import org.thymeleaf.spring6.SpringTemplateEngine;

class SpringResourceThematicThymeleafResolverBuilderTest {

    @Test
    void rendersThemedClasspathTemplateWithBuilderOrder() {
        ThymeleafProperties properties = new ThymeleafProperties();
        properties.setPrefix("classpath:/templates/");
        // Order 5 differs from the builder's 7 on purpose, so the assertion below can tell which
        // one the resolver kept.
        properties.setTemplateResolverOrder(5);
        SpringResourceThematicTemplateResolver resolver = new SpringResourceThematicThymeleafResolverBuilder()
                .thymeleafProperties(properties)
                .applicationContext(new GenericApplicationContext())
                .thematicResourcePathResolver(ThematicResourcePathResolverBuilder.thematicResourcePathResolver())
                .order(7)
                .build();
        SpringTemplateEngine engine = new SpringTemplateEngine();
        engine.setTemplateResolver(resolver);

        assertThat(resolver.getOrder()).isEqualTo(7);
        // contains rather than equality, so the page's surrounding markup and whitespace do not
        // affect the check.
        assertThat(engine.process(new TemplateSpec("page", Map.of("themeName", "dark")), new Context()))
                .contains("dark page");
    }
}
