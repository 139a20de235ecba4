package ui.image;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import loader.LoadCallback;

import preview.ImageLoadHandler;

/**
 * Only reports success or failure; the loaded GifDrawable itself is ignored.
 */
public final class GifLoadCallback implements LoadCallback<GifDrawable> {


    /**
     * Must be an ImageLoadHandler, or both callbacks throw ClassCastException.
     */
    public final ImageLoadListener callback;

    public GifLoadCallback(ImageLoadListener callback) {
        this.callback = callback;
    }

    @Override
    public void onLoadFailed(GlideException exception) {
        ((ImageLoadHandler) this.callback).onLoadFailed();
    }

    @Override
    public void onResourceReady(GifDrawable obj) {
        ((ImageLoadHandler) this.callback).onLoadSuccess();
    }
}
