/*
 * Request manager whose builder methods are final and pass straight through to Glide's
 * RequestManager, except asGif, which builds its builder through as() and applies locked GIF
 * decode options. setRequestOptions makes sure the options it stores are a GlideOptions instance.
 */
package com.norvonor.start.bar.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

/**
 * Each base call produces its builder from as(), so every builder is made in one place.
 */
public class GlideRequests extends RequestManager {
    public GlideRequests(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public final RequestBuilder asBitmap() {
        return super.asBitmap();
    }

    @Override
    public final RequestBuilder asDrawable() {
        return super.asDrawable();
    }

    @Override
    public final RequestBuilder asFile() {
        return super.asFile();
    }

    @Override
    public final RequestBuilder asGif() {
        // Builds through as() so the GIF builder comes from the same factory, then applies the GIF
        // decode options.
        return as(GifDrawable.class).apply(RequestOptions.decodeTypeOf(GifDrawable.class).lock());
    }

    @Override
    public final RequestBuilder load(Object model) {
        return super.load(model);
    }

    @Override
    public final RequestBuilder load(String string) {
        return super.load(string);
    }

    @Override
    public final void setRequestOptions(RequestOptions options) {
        // An instance that is already GlideOptions is stored as it is. Anything else is copied
        // into a new GlideOptions by applyOptions, so the stored options always have that type and
        // the caller's object is not the one kept.
        if (options instanceof GlideOptions) {
            super.setRequestOptions(options);
        } else {
            super.setRequestOptions((new GlideOptions()).applyOptions(options));
        }
    }

    @Override
    public final <TranscodeType> RequestBuilder<TranscodeType> as(Class<TranscodeType> resourceClass) {
        return super.as(resourceClass);
    }
}
