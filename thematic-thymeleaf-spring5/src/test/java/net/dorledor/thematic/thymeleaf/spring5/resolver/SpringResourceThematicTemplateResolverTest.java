/*
 * Checks that a Spring 5 resource resolver, wired by hand with an empty application context, a
 * classpath prefix, an .html suffix and the stock theme path resolver, renders the themed template
 * when the TemplateSpec carries a themeName attribute and the default theme's template when it
 * carries none.
 */
package net.dorledor.thematic.thymeleaf.spring5.resolver;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Map;

import net.dorledor.thematic.thymeleaf.configuration.ThematicResourcePathResolverBuilder;

import org.junit.jupiter.api.Test;
import org.springframework.context.support.GenericApplicationContext;
import org.thymeleaf.TemplateSpec;
import org.thymeleaf.context.Context;
import org.thymeleaf.spring5.SpringTemplateEngine;

class SpringResourceThematicTemplateResolverTest {

    @Test
    void rendersThemedTemplateAndDefaultTheme() {
        SpringResourceThematicTemplateResolver resolver = new SpringResourceThematicTemplateResolver();
        resolver.setApplicationContext(new GenericApplicationContext());
        resolver.setPrefix("classpath:/templates/");
        resolver.setSuffix(".html");
        resolver.setThematicResourcePathResolver(ThematicResourcePathResolverBuilder.thematicResourcePathResolver());
        SpringTemplateEngine engine = new SpringTemplateEngine();
        engine.setTemplateResolver(resolver);
        Context context = new Context();
        context.setVariable("name", "Ada");

        // The name variable set above shows up only in the green output, so the same context
        // serves both calls.
        assertEquals("<p>green <span>Ada</span></p>\n",
                engine.process(new TemplateSpec("hello", Map.of("themeName", "green")), context));
        // process(String) passes no template resolution attributes, which the resolver treats as
        // the default theme.
        assertEquals("<p>default</p>\n", engine.process("hello", context));
    }
}
