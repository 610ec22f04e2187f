package com.torlerex.di.module

import android.content.Context
import android.util.Log
import cache.DiskCacheFactory
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.torlerex.TorlerexApplication
import glide.BaseGlideModule
import memory.LruMemoryCache

/**
 * Glide module that sizes the in-memory and on-disk image caches and routes image loading through
 * the app's shared OkHttp client.
 */
class GlideModule : BaseGlideModule() {
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        builder.l = Log.DEBUG
        // 20971520 bytes is 20 * 1024 * 1024, so 20 MiB; the disk cache below gets the same cap.
        builder.f = LruMemoryCache(20971520L)
        builder.i = DiskCacheFactory(20971520L, context)
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // Reads the client from the application instance, so the application must be created
        // before Glide registers components.
        val okHttpClient = TorlerexApplication.instance.okHttpClient
        registry.l(OkHttpUrlLoader.Factory(okHttpClient))
    }
}
