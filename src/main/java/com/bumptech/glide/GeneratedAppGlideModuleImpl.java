package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.torlerex.di.module.GlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * Hands Glide the app's GlideModule. Glide looks this class up by name on its first use; the
 * annotation processor that would write it does not run in this build.
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final GlideModule appGlideModule;

    public GeneratedAppGlideModuleImpl(Context context) {
        // The context is not used; the module is created once here and reused for every call.
        appGlideModule = new GlideModule();
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Follows the app module's own setting for reading modules from the manifest.
        return appGlideModule.isManifestParsingEnabled();
    }

    @NonNull
    @Override
    public Set<Class<?>> getExcludedModuleClasses() {
        // An empty set excludes no module.
        return Collections.emptySet();
    }
}
