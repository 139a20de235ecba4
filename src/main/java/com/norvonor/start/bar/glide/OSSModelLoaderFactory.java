package com.norvonor.start.bar.glide;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;

import m2.c_2;

/**
 * Each d call returns a new, stateless loader, so e has nothing to release.
 */
final public class OSSModelLoaderFactory implements c_2<String, InputStream> {

    @Override
    public ModelLoader<String, InputStream> d(MultiModelLoaderFactory multiFactory) {
        return new OSSModelLoader();
    }

    @Override
    public void e() {
        //nothing to do
    }
}
