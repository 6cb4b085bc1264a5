/*
 * Builds a file-system thematic resolver with fixed defaults, and the inherited build() then
 * applies the path resolver and order.
 */
package net.dorledor.thematic.thymeleaf.configuration;

import net.dorledor.thematic.thymeleaf.resolver.FileThematicTemplateResolver;

import org.thymeleaf.templatemode.TemplateMode;

public class FileThematicThymeleafResolverBuilder
        extends AbstractThematicThymeleafResolverBuilder<FileThematicThymeleafResolverBuilder, FileThematicTemplateResolver> {

    public static final String DEFAULT_PREFIX = "/data/content/templates/";
    public static final String DEFAULT_SUFFIX = ".html";


    @Override
    protected FileThematicThymeleafResolverBuilder getSelf() {
        return this;
    }

    @Override
    protected FileThematicTemplateResolver doBuild() {
        FileThematicTemplateResolver resolver = new FileThematicTemplateResolver();
        // With theme "blue" and template "index", the per-theme prefix becomes
        // "/data/content/templates/themes/blue/", giving
        // "/data/content/templates/themes/blue/index.html".
        resolver.setPrefix(DEFAULT_PREFIX);
        resolver.setSuffix(DEFAULT_SUFFIX);
        resolver.setTemplateMode(TemplateMode.HTML);
        resolver.setThematicResourcePathResolver(this.thematicResourcePathResolver);
        resolver.setCacheable(false);
        // Existence checking lets a missing file pass on to the next resolver in order, which lets
        // the resolver at 199 act as a fallback.
        resolver.setCheckExistence(true);
        return resolver;
    }

}
