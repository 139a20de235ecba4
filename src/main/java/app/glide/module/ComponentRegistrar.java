/*
 * A deprecated callback that receives a context, the Glide instance and its Registry for adding
 * components.
 */
package app.glide.module;

import android.content.Context;

import com.bumptech.glide.Registry;

@Deprecated
public interface ComponentRegistrar {
    void registerComponents(Context context, com.bumptech.glide.Glide glideInstance, Registry registry);
}
