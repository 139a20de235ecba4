/*
 * Glide loader for String models that accepts only names starting with one of the two prefixes in
 * handles and turns each one into load data.
 */
package com.norvonor.start.bar.glide;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;

import java.io.InputStream;

final public class OSSModelLoader implements ModelLoader<String, InputStream> {


    /**
     * 返回一个数据fetcher, 获取model的数据
     *
     * @param model   oss文件名
     * @param options 配置项
     * @param width   宽度
     * @param height  高度
     */
    @Override
    public LoadData<InputStream> buildLoadData(String model, int width, int height, Options options) {
        // The GlideUrl built from the file name is the cache key, so the same name maps to the
        // same cache entry; the fetcher gets the same name.
        return new LoadData<InputStream>(new GlideUrl(model), new OSSDataFetcher(model));
    }

    @Override
    public boolean handles(String model) {
        //这里需要注意：只拦截符合条件的
        return model.startsWith("question/image") || model.startsWith("common/banner");
    }

}
