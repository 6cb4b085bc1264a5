/*
 * Starts a Spring Boot application that imports the file-based thematic Thymeleaf configuration
 * and adds a classpath thematic resolver, then renders one template from the command line once the
 * context is up. Thymeleaf tries resolvers in ascending order, so the classpath resolver at 200
 * only gets a template the file resolvers did not resolve. The runner bean reads the non-option
 * arguments, turns an optional second one into a theme attribute on the TemplateSpec, and prints
 * the engine's output for an empty Context.
 */
package net.dorledor.thematic.thymeleaf.example;

import java.util.List;
import java.util.Map;

import net.dorledor.thematic.thymeleaf.configuration.FileThematicThymeleafConfiguration;
import net.dorledor.thematic.thymeleaf.configuration.ThematicResourcePathResolverBuilder;
import net.dorledor.thematic.thymeleaf.resolver.ThematicTemplateResolver;
import net.dorledor.thematic.thymeleaf.spring6.configuration.SpringResourceThematicThymeleafResolverBuilder;
import net.dorledor.thematic.thymeleaf.spring6.resolver.SpringResourceThematicTemplateResolver;

import org.springframework.boot.ApplicationRunner;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.autoconfigure.thymeleaf.ThymeleafProperties;
import org.springframework.context.ApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Import;
import org.thymeleaf.ITemplateEngine;
import org.thymeleaf.TemplateSpec;
import org.thymeleaf.context.Context;

/**
 * Renders the template named by the first argument, in the theme named by the second (none: the
 * default theme), and prints the HTML.
 */
@SpringBootApplication
@Import(FileThematicThymeleafConfiguration.class)
public class ThematicExampleApplication {

    public static void main(String[] args) {
        SpringApplication.run(ThematicExampleApplication.class, args);
    }

    /**
     * Themed classpath templates, tried after the file resolvers (100 and 199).
     */
    @Bean
    public SpringResourceThematicTemplateResolver springResourceThematicTemplateResolver(
            ThymeleafProperties thymeleafProperties, ApplicationContext applicationContext) {
        // An explicit order here wins over the order in ThymeleafProperties, as the builder test
        // shows with 7 over 5; the path resolver maps a theme name to the folder added to the
        // prefix.
        return new SpringResourceThematicThymeleafResolverBuilder()
                .thymeleafProperties(thymeleafProperties)
                .applicationContext(applicationContext)
                .thematicResourcePathResolver(ThematicResourcePathResolverBuilder.thematicResourcePathResolver())
                .order(200).build();
    }

    @Bean
    public ApplicationRunner render(ITemplateEngine templateEngine) {
        // At least one non-option argument is needed, since names.get(0) throws an
        // IndexOutOfBoundsException on an empty list; arguments after the second are ignored.
        return args -> {
            List<String> names = args.getNonOptionArgs();
            // For arguments "index blue" this gives a one-entry map carrying theme blue; with only
            // "index" the empty map leaves the resolver to pick the default theme.
            Map<String, Object> attributes = names.size() > 1
                    ? Map.of(ThematicTemplateResolver.THEME_NAME_ATTRIBUTE_KEY, names.get(1)) : Map.of();
            System.out.println(templateEngine.process(new TemplateSpec(names.get(0), attributes), new Context()));
        };
    }
}
