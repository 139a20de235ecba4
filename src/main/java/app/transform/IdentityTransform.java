/*
 * Supplies a no-op Glide Transformation: transform returns the same resource object and
 * updateDiskCacheKey feeds nothing into the digest.
 */
package app.transform;

import android.content.Context;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

// Hands back the given resource unchanged.
public final class IdentityTransform<T> implements Transformation<T> {
   /**
    * The class holds no state, so one shared raw-typed instance serves any resource type.
    */
   public static final IdentityTransform INSTANCE = new IdentityTransform<>();

   @Override
   public final void updateDiskCacheKey(MessageDigest messageDigest) {
   }

   @Override
   public final Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight) {
      return resource;
   }
}
