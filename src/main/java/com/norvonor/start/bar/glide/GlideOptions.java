/*
 * Request options subclass whose every method calls the Glide RequestOptions method of the same
 * name and casts the result back to GlideOptions, so chained calls keep the GlideOptions type. The
 * cast holds because the base methods return this instance or, once auto-clone is on, a clone of
 * it, and Object.clone keeps the runtime class. GlideRequests wraps any plain RequestOptions into
 * an instance of this class before storing it.
 */
package com.norvonor.start.bar.glide;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;

public final class GlideOptions extends RequestOptions {

    @Override
    public GlideOptions transform(Transformation value) {
        // The base transform marks the transformation as required.
        return (GlideOptions) super.transform(value);
    }

    /**
     * Same work as apply, but typed for BaseRequestOptions<?>; GlideRequests.setRequestOptions
     * uses it to copy a plain RequestOptions into a fresh GlideOptions.
     */
    public GlideOptions applyOptions(BaseRequestOptions<?> options) {
        return (GlideOptions) super.apply(options);
    }

    @Override
    public GlideOptions signature(Key value) {
        return (GlideOptions) super.signature(value);
    }

    @Override
    public GlideOptions centerInside() {
        return (GlideOptions) super.centerInside();
    }

    @Override
    public GlideOptions apply(BaseRequestOptions options) {
        return (GlideOptions) super.apply(options);
    }

    @Override
    public GlideOptions autoClone() {
        // After this call, mutating calls on the instance work on a clone rather than on it, so
        // shared options can be extended without changing them.
        return (GlideOptions) super.autoClone();
    }

    @Override
    public GlideOptions clone() {
        return (GlideOptions) super.clone();
    }

    @Override
    public GlideOptions decode(Class resourceClass) {
        return (GlideOptions) super.decode(resourceClass);
    }

    @Override
    public GlideOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (GlideOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    public GlideOptions downsample(DownsampleStrategy strategy) {
        return (GlideOptions) super.downsample(strategy);
    }

    @Override
    public GlideOptions placeholder(int value) {
        return (GlideOptions) super.placeholder(value);
    }

    @Override
    public GlideOptions lock() {
        // Sets the locked flag on this same instance and returns it, so no copy is made.
        return (GlideOptions) super.lock();
    }

    @Override
    public GlideOptions optionalCenterCrop() {
        return (GlideOptions) super.optionalCenterCrop();
    }

    @Override
    public GlideOptions optionalCenterInside() {
        return (GlideOptions) super.optionalCenterInside();
    }

    @Override
    public GlideOptions optionalFitCenter() {
        return (GlideOptions) super.optionalFitCenter();
    }

    @Override
    public GlideOptions override(int width, int height) {
        // Width and height are the target size in pixels that the image is decoded to.
        return (GlideOptions) super.override(width, height);
    }

    @Override
    public GlideOptions placeholder(Drawable drawable) {
        return (GlideOptions) super.placeholder(drawable);
    }

    @Override
    public GlideOptions centerCrop() {
        return (GlideOptions) super.centerCrop();
    }

    @Override
    public GlideOptions set(Option key, Object value) {
        // Option and value are raw types, so the compiler does not check that the value matches
        // the option's type.
        return (GlideOptions) super.set(key, value);
    }

    @Override
    public GlideOptions fitCenter() {
        return (GlideOptions) super.fitCenter();
    }
}
