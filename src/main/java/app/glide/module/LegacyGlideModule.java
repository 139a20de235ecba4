/*
 * A deprecated combination of ComponentRegistrar and Glide's GlideModule that adds no members of
 * its own.
 */
package app.glide.module;

@Deprecated
public interface LegacyGlideModule extends ComponentRegistrar, com.bumptech.glide.module.GlideModule {

}
