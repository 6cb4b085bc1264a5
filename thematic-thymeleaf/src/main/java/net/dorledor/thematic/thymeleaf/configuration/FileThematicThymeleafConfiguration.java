/*
 * Registers two file-based thematic template resolvers that differ only in their theme path
 * strategy and order. Because Thymeleaf consults resolvers with lower order first, the per-theme
 * resolver at 100 is tried before the fixed default-theme resolver at 199.
 */
package net.dorledor.thematic.thymeleaf.configuration;

import net.dorledor.thematic.thymeleaf.resolver.FileThematicTemplateResolver;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Bean;

public class FileThematicThymeleafConfiguration {

    /**
     * 配置从某路径下加载模板的 Thematic Resolver
     */
    @Bean
    @ConfigurationProperties(prefix = "thematic.thymeleaf.file-resolver")
    public FileThematicTemplateResolver fileThematicTemplateResolver() {
        // Spring binds properties under this prefix onto the returned resolver after the method
        // returns, so configured values can replace the builder's prefix, suffix or order.
        return new FileThematicThymeleafResolverBuilder()
                .thematicResourcePathResolver(ThematicResourcePathResolverBuilder.thematicResourcePathResolver())
                .order(100).build();
    }

    /**
     * 配置从某路径下加载模板的 Thematic Resolver
     * 优先级低，作为兜底 Resolver （ 无法处理到 fileThematicTemplateResolver 的逻辑）
     */
    @Bean
    @ConfigurationProperties(prefix = "thematic.thymeleaf.default-file-resolver")
    public FileThematicTemplateResolver defaultFileThematicTemplateResolver() {
        return new FileThematicThymeleafResolverBuilder()
                .thematicResourcePathResolver(ThematicResourcePathResolverBuilder.defaultThematicResourcePathResolver())
                .order(199).build();
    }

}
