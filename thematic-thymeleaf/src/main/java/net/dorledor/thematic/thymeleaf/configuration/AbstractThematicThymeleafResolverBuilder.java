package net.dorledor.thematic.thymeleaf.configuration;

import net.dorledor.thematic.thymeleaf.resolver.ThematicResourcePathResolver;
import net.dorledor.thematic.thymeleaf.resolver.ThematicTemplateResolver;

/**
 * Fluent base for theme-aware resolver builders. T is the concrete builder, so chained calls keep
 * its type.
 */
public abstract class AbstractThematicThymeleafResolverBuilder<T extends AbstractThematicThymeleafResolverBuilder, R extends ThematicTemplateResolver> {
    protected ThematicResourcePathResolver thematicResourcePathResolver;
    protected Integer order;

    public T thematicResourcePathResolver(ThematicResourcePathResolver thematicResourcePathResolver) {
        this.thematicResourcePathResolver = thematicResourcePathResolver;
        return getSelf();
    }

    public T order(Integer order) {
        this.order = order;
        return getSelf();
    }

    protected abstract T getSelf();

    /**
     * The path resolver, and the order when this builder has one, are set after doBuild(), so they
     * replace anything doBuild() set for them.
     */
    public final R build() {
        R resolver = doBuild();
        resolver.setThematicResourcePathResolver(this.thematicResourcePathResolver);
        if (this.order != null) {
            resolver.setOrder(this.order);
        }
        return resolver;
    }

    protected abstract R doBuild();

}
