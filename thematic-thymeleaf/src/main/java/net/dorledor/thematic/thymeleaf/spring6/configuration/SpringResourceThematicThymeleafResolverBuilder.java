/*
 * Builds a Spring-resource thematic resolver whose settings come from Spring Boot's Thymeleaf
 * properties. The inherited build() then adds the theme path resolver and any explicit order.
 * thymeleafProperties must be supplied before build(), since doBuild() reads it directly, and
 * applicationContext gives the resolver its resource source.
 */
package net.dorledor.thematic.thymeleaf.spring6.configuration;

import java.util.Objects;

import net.dorledor.thematic.thymeleaf.configuration.AbstractThematicThymeleafResolverBuilder;
import net.dorledor.thematic.thymeleaf.spring6.resolver.SpringResourceThematicTemplateResolver;

import org.springframework.boot.autoconfigure.thymeleaf.ThymeleafProperties;
import org.springframework.context.ApplicationContext;

public class SpringResourceThematicThymeleafResolverBuilder
        extends AbstractThematicThymeleafResolverBuilder<SpringResourceThematicThymeleafResolverBuilder, SpringResourceThematicTemplateResolver> {

    /**
     * Supplies the prefix, suffix, mode, encoding, caching, order and existence checking for the
     * built resolver.
     */
    private ThymeleafProperties thymeleafProperties;

    /**
     * Passed to the resolver so that it can load templates as Spring resources.
     */
    private ApplicationContext applicationContext;

    public SpringResourceThematicThymeleafResolverBuilder thymeleafProperties(ThymeleafProperties thymeleafProperties) {
        this.thymeleafProperties = thymeleafProperties;
        return this;
    }

    public SpringResourceThematicThymeleafResolverBuilder applicationContext(ApplicationContext applicationContext) {
        this.applicationContext = applicationContext;
        return this;
    }

    @Override
    protected SpringResourceThematicThymeleafResolverBuilder getSelf() {
        return this;
    }

    @Override
    protected SpringResourceThematicTemplateResolver doBuild() {
        SpringResourceThematicTemplateResolver resolver = new SpringResourceThematicTemplateResolver();
        resolver.setApplicationContext(this.applicationContext);
        resolver.setPrefix(this.thymeleafProperties.getPrefix());
        resolver.setSuffix(this.thymeleafProperties.getSuffix());
        resolver.setTemplateMode(this.thymeleafProperties.getMode());
        // Without an encoding property, the resolver keeps its own default character encoding.
        if (!Objects.isNull(this.thymeleafProperties.getEncoding())) {
            resolver.setCharacterEncoding(this.thymeleafProperties.getEncoding().name());
        }
        resolver.setCacheable(this.thymeleafProperties.isCache());
        // An order set on this builder replaces this one in build().
        Integer order = this.thymeleafProperties.getTemplateResolverOrder();
        if (!Objects.isNull(order)) {
            resolver.setOrder(order);
        }
        // A missing template can pass on to later resolvers only when the check-template property
        // is enabled.
        resolver.setCheckExistence(this.thymeleafProperties.isCheckTemplate());
        return resolver;
    }
}
