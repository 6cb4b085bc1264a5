/*
 * Extends the file-system template resolver to insert a per-theme directory into its prefix each
 * time Thymeleaf computes a resource name. It gets that directory from the path resolver it holds.
 */
package net.dorledor.thematic.thymeleaf.resolver;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.thymeleaf.IEngineConfiguration;
import org.thymeleaf.templateresolver.FileTemplateResolver;

public class FileThematicTemplateResolver extends FileTemplateResolver implements ThematicTemplateResolver {

    private static final Logger logger = LoggerFactory.getLogger(FileThematicTemplateResolver.class);
    /**
     * Must be set before any template is resolved, because computeThematicPrefix calls it without
     * a null check.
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
        // The theme is read from the resolution attributes on each call, so one instance serves
        // every theme and the configured prefix itself never changes. For example, prefix
        // "/data/content/templates/" with theme "blue" becomes
        // "/data/content/templates/themes/blue/" before the superclass appends the template and
        // suffix.
        final String thematicPrefix = computeThematicPrefix(prefix, templateResolutionAttributes);
        logger.trace("compute resource name {}, use prefix {}", template, thematicPrefix);
        return super.computeResourceName(configuration, ownerTemplate, template, thematicPrefix, suffix, forceSuffix, templateAliases, templateResolutionAttributes);
    }


}
