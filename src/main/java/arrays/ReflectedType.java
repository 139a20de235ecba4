/*
 * A Kotlin declaration container that also exposes the Java Class behind it.
 */
package arrays;

import kotlin.reflect.KDeclarationContainer;

public interface ReflectedType extends KDeclarationContainer {
    Class<?> getJavaClass();
}
