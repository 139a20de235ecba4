package com.norvonor.start.bar.glide;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import g2.e_2;
import g2.f_2;
import g2.j_2;

/**
 * Every override casts the superclass result back to GlideOptions so chained calls keep this type;
 * each cast throws ClassCastException if the base call ever returns another RequestOptions class.
 */
public final class GlideOptions extends RequestOptions {

    @Override
    public BaseRequestOptions x(j_2 value) {
        // Routes through y with true rather than through super.x.
        return (GlideOptions) y(value, true);
    }

    /**
     * Typed entry used by GlideRequests.setRequestOptions to merge plain options into a fresh
     * GlideOptions.
     */
    public GlideOptions applyOptions(BaseRequestOptions<?> options) {
        return (GlideOptions) super.apply(options);
    }

    @Override
    public GlideOptions u(e_2 value) {
        return (GlideOptions) super.u(value);
    }

    @Override
    public GlideOptions A() {
        return (GlideOptions) super.A();
    }

    @Override
    public BaseRequestOptions apply(BaseRequestOptions options) {
        return (GlideOptions) super.apply(options);
    }

    @Override
    public BaseRequestOptions b() {
        return (GlideOptions) super.b();
    }

    @Override
    public BaseRequestOptions c_5() {
        return (GlideOptions) super.c_5();
    }

    @Override
    public Object clone() {
        // Clone is served by c_5, so both return the same kind of result.
        return (GlideOptions) super.c_5();
    }

    @Override
    public BaseRequestOptions decode(Class resourceClass) {
        return (GlideOptions) super.decode(resourceClass);
    }

    @Override
    public BaseRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (GlideOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    public BaseRequestOptions downsample(DownsampleStrategy strategy) {
        return (GlideOptions) super.downsample(strategy);
    }

    @Override
    public BaseRequestOptions g(int value) {
        return (GlideOptions) super.g(value);
    }

    @Override
    public BaseRequestOptions j() {
        // Sets the flag on this same instance and returns it without calling the base method, so
        // no copy is made.
        t = true;
        return this;
    }

    @Override
    public BaseRequestOptions k() {
        return (GlideOptions) super.k();
    }

    @Override
    public BaseRequestOptions l() {
        return (GlideOptions) super.l();
    }

    @Override
    public BaseRequestOptions m() {
        return (GlideOptions) super.m();
    }

    @Override
    public BaseRequestOptions override(int width, int height) {
        return (GlideOptions) super.override(width, height);
    }

    @Override
    public BaseRequestOptions p(Drawable drawable) {
        return (GlideOptions) super.p(drawable);
    }

    @Override
    public BaseRequestOptions q() {
        return (GlideOptions) super.q();
    }

    @Override
    public BaseRequestOptions t(f_2 key, Object value) {
        return (GlideOptions) super.t(key, value);
    }

    @Override
    public BaseRequestOptions v() {
        return (GlideOptions) super.v();
    }
}
