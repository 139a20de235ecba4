/*
 * Glide module that, when components are registered, sends URL downloads through a shared OkHttp
 * client. It also puts OSSModelLoader ahead of the default String loaders, so the strings it
 * accepts are loaded by it.
 */
package com.norvonor.start.bar.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

import http.HttpClientHolder;

import java.io.InputStream;

import okhttp3.OkHttpClient;

@GlideModule
public final class MyAppGlideModule extends AppGlideModule {
    // 设置 Glide 自定义
    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // The client is read once, at this point; replacing the holder's client later does not
        // reach image loads.
        OkHttpClient okHttpClient = HttpClientHolder.client;
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(okHttpClient));//OkHttp3设置网络请求客户端


        //字符串（oss文件名称）转InputStream
        registry.prepend(String.class, InputStream.class, new OSSModelLoaderFactory());
    }
}
