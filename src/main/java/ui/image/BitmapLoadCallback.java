/*
 * Forwards the outcome of a Glide bitmap load to an ImageLoadHandler as a no-argument onLoadFailed
 * or onLoadSuccess call.
 */
package ui.image;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.GlideException;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import preview.ImageLoadHandler;

public final class BitmapLoadCallback implements RequestListener<Bitmap> {


    /**
     * Told of each load's result; false is returned so the target still gets the image.
     */
    public final ImageLoadHandler callback;

    public BitmapLoadCallback(ImageLoadHandler callback) {
        this.callback = callback;
    }

    @Override
    public boolean onLoadFailed(GlideException exception, Object model, Target<Bitmap> target, boolean isFirstResource) {
        // The exception, model and target are not passed on, so the handler learns only that this
        // load failed.
        this.callback.onLoadFailed();
        return false;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        // The bitmap and data source are dropped; only the fact of success is reported.
        this.callback.onLoadSuccess();
        return false;
    }
}
