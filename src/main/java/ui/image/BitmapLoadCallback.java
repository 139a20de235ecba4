package ui.image;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.GlideException;

import loader.LoadCallback;

import preview.ImageLoadHandler;

/**
 * Only reports success or failure; the loaded Bitmap itself is ignored.
 */
public final class BitmapLoadCallback implements LoadCallback<Bitmap> {


    /**
     * Must be an ImageLoadHandler, or both callbacks throw ClassCastException.
     */
    public final ImageLoadListener callback;

    public BitmapLoadCallback(ImageLoadListener callback) {
        this.callback = callback;
    }

    @Override
    public void onLoadFailed(GlideException exception) {
        ((ImageLoadHandler) this.callback).onLoadFailed();
    }

    @Override
    public void onResourceReady(Bitmap obj) {
        ((ImageLoadHandler) this.callback).onLoadSuccess();
    }
}
