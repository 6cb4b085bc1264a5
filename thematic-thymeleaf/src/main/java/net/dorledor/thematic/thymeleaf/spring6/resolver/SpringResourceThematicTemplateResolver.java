/*
 * Extends the Spring resource template resolver with a theme-specific prefix. On each resolution
 * it builds that prefix from the resolution attributes and hands it to the superclass, so
 * templates load through the application context from a per-theme directory.
 */
package net.dorledor.thematic.thymeleaf.spring6.resolver;

import java.util.Map;

import net.dorledor.thematic.thymeleaf.resolver.ThematicResourcePathResolver;
import net.dorledor.thematic.thymeleaf.resolver.ThematicTemplateResolver;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.thymeleaf.IEngineConfiguration;
import org.thymeleaf.spring6.templateresolver.SpringResourceTemplateResolver;

public class SpringResourceThematicTemplateResolver extends SpringResourceTemplateResolver implements ThematicTemplateResolver {
    private static final Logger logger = LoggerFactory.getLogger(SpringResourceThematicTemplateResolver.class);
    /**
     * Set by the builder's build(). A null value fails once computeThematicPrefix runs.
     */
    protected ThematicResourcePathResolver thematicResourcePathResolver;

    @Override
    public ThematicResourcePathResolver getThematicResourcePathResolver() {
        return this.thematicResourcePathResolver;
    }

    @Override
    public void setThematicResourcePathResolver(ThematicResourcePathResolver thematicResourcePathResolver) {
        this.thematicResourcePathResolver = thematicResourcePathResolver;
    }

    @Override
    protected String computeResourceName(
            final IEngineConfiguration configuration, final String ownerTemplate, final String template,
            final String prefix, final String suffix,
            final boolean forceSuffix,
            final Map<String, String> templateAliases,
            final Map<String, Object> templateResolutionAttributes) {
        // With prefix "classpath:/templates/", theme "dark", template "home" and suffix ".html",
        // the superclass receives "classpath:/templates/themes/dark/" and builds
        // "classpath:/templates/themes/dark/home.html". Without a themeName attribute the
        // "default" theme is used.
        final String thematicPrefix = computeThematicPrefix(prefix, templateResolutionAttributes);
        logger.trace("compute resource name {}, use prefix {}", template, thematicPrefix);
        return super.computeResourceName(configuration, ownerTemplate, template, thematicPrefix, suffix, forceSuffix, templateAliases, templateResolutionAttributes);
    }

}
