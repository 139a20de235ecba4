package preview;

/**
 * Told whether an image load ended well or not (ui.image's callbacks call it).
 */
public interface ImageLoadHandler {
    void onLoadSuccess();

    void onLoadFailed();
}
