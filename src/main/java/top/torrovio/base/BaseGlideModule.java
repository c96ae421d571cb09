/*
 * Marks the app's Glide module, so the annotation processor generates the GlideApp entry points
 * from it.
 */
package top.torrovio.base;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * 应用的 Glide 模块，注解处理器据此生成 GlideApp / GlideRequests / GlideRequest
 */
@GlideModule
public final class BaseGlideModule extends AppGlideModule {

    /**
     * Returning false stops Glide from scanning the manifest for older-style modules.
     */
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
