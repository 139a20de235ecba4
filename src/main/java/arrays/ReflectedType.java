package arrays;

import reflect.KClassLike;

public interface ReflectedType extends KClassLike {
    /**
     * Gives the Java Class object that goes with this type.
     */
    Class<?> getJavaClass();
}
