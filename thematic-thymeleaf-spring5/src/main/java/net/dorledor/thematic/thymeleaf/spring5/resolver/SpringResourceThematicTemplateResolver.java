/*
 * Resolves Thymeleaf templates from Spring resources, adjusting the lookup prefix for each
 * resolution. A ThematicResourcePathResolver is stored through the setter. When a resource name is
 * computed, the configured prefix and the resolution attributes are passed to
 * computeThematicPrefix. The superclass then builds the name from the returned prefix.
 */
package net.dorledor.thematic.thymeleaf.spring5.resolver;

import java.util.Map;

import net.dorledor.thematic.thymeleaf.resolver.ThematicResourcePathResolver;
import net.dorledor.thematic.thymeleaf.resolver.ThematicTemplateResolver;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.thymeleaf.IEngineConfiguration;
import org.thymeleaf.spring5.templateresolver.SpringResourceTemplateResolver;

/**
 * 基于Spring资源的主题模版解析器
 *
 */
public class SpringResourceThematicTemplateResolver extends SpringResourceTemplateResolver implements ThematicTemplateResolver {
    private static final Logger logger = LoggerFactory.getLogger(SpringResourceThematicTemplateResolver.class);
    /**
     * Assigned only through the setter; until then it is null.
     */
    protected ThematicResourcePathResolver thematicResourcePathResolver;

    @Override
    public ThematicResourcePathResolver getThematicResourcePathResolver() {
        return thematicResourcePathResolver;
    }

    @Override
    public void setThematicResourcePathResolver(ThematicResourcePathResolver thematicResourcePathResolver) {
        this.thematicResourcePathResolver = thematicResourcePathResolver;
    }

    /**
     * 仅对prefix前缀做计算，应该不够完美，例如使用模版名称中已有完整路径。
     */
    @Override
    protected String computeResourceName(IEngineConfiguration configuration, String ownerTemplate,
                                         String template, String prefix, String suffix,
                                         final boolean forceSuffix,
                                         final Map<String, String> templateAliases,
                                         final Map<String, Object> templateResolutionAttributes) {
        // Reassigning the parameter means both the trace log and the superclass call use the
        // thematic prefix instead of the configured one.
        prefix = computeThematicPrefix(prefix, templateResolutionAttributes);
        logger.trace("compute resource name {}, use prefix {}", template, prefix);
        // Suffix, aliases and attributes pass through unchanged, so the name differs from standard
        // Spring resolution only where the prefix does.
        return super.computeResourceName(configuration, ownerTemplate, template, prefix, suffix, forceSuffix, templateAliases, templateResolutionAttributes);
    }

}
