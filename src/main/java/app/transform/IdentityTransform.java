package app.transform;

import android.content.Context;

import g2.j_2;

import java.security.MessageDigest;

// Hands back the given resource unchanged.
public final class IdentityTransform<T> implements j_2<T> {
   /**
    * Holds no state, so one raw instance serves every T.
    */
   public static final IdentityTransform INSTANCE = new IdentityTransform<>();

   @Override
   public final void b(MessageDigest messageDigest) {
   }

   @Override
   public final i2.j_2<T> a(Context context, i2.j_2<T> resource, int outWidth, int outHeight) {
      // The requested width and height are ignored.
      return resource;
   }
}
