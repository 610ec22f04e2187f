/*
 * Configures Glide: memory and disk caches of fixed size, and every GlideUrl image load goes
 * through the application's shared OkHttp client, so images use the same client setup as the rest
 * of the app.
 */
package com.torlerex.di.module

import android.content.Context
import android.util.Log
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import com.torlerex.TorlerexApplication
import java.io.InputStream

class GlideModule : AppGlideModule() {
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        builder.setLogLevel(Log.DEBUG)
        // 20971520 bytes is 20 MiB (20 × 1024 × 1024); the disk cache on the next line, kept in
        // the app's internal cache directory, gets the same limit.
        builder.setMemoryCache(LruResourceCache(20971520L))
        builder.setDiskCache(InternalCacheDiskCacheFactory(context, 20971520L))
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // TorlerexApplication.instance must already be set when Glide registers its components.
        val okHttpClient = TorlerexApplication.instance.okHttpClient
        registry.replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(okHttpClient))
    }
}
