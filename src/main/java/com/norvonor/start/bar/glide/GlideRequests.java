package com.norvonor.start.bar.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import glide.GlideRequest;

/**
 * The GlideRequest casts rely on each base call producing a builder from as(), which always
 * creates a GlideRequest.
 */
public class GlideRequests extends RequestManager {
    public GlideRequests(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public final RequestBuilder k() {
        return (GlideRequest) super.k();
    }

    @Override
    public final RequestBuilder n() {
        return (GlideRequest) super.n();
    }

    @Override
    public final RequestBuilder r() {
        return (GlideRequest) super.r();
    }

    @Override
    public final RequestBuilder asGif() {
        // Builds through as() so the GIF builder is a GlideRequest too, then applies
        // RequestManager.l.
        return (GlideRequest) as(GifDrawable.class).C_2(RequestManager.l);
    }

    @Override
    public final RequestBuilder load(Object model) {
        return (GlideRequest) super.load(model);
    }

    @Override
    public final RequestBuilder load(String string) {
        return (GlideRequest) super.load(string);
    }

    @Override
    public final void setRequestOptions(RequestOptions options) {
        // Options that are already GlideOptions are stored as they are; any other RequestOptions
        // are first applied onto a new GlideOptions, so the stored options are always this
        // subclass.
        if (options instanceof GlideOptions) {
            super.setRequestOptions(options);
        } else {
            super.setRequestOptions((new GlideOptions()).applyOptions(options));
        }
    }

    @Override
    public final <TranscodeType> RequestBuilder<TranscodeType> as(Class<TranscodeType> resourceClass) {
        return new GlideRequest(this.a, this, resourceClass, this.b);
    }
}
