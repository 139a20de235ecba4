package com.norvonor.start.bar.glide;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;

/**
 * Each build call returns a new, stateless loader, so teardown has nothing to release.
 */
final public class OSSModelLoaderFactory implements ModelLoaderFactory<String, InputStream> {

    @Override
    public ModelLoader<String, InputStream> build(MultiModelLoaderFactory multiFactory) {
        return new OSSModelLoader();
    }

    @Override
    public void teardown() {
        //nothing to do
    }
}
