/*
 * Runtime-visible class annotation naming a JUnit Runner class; subclasses of an annotated class
 * inherit it.
 */
package test.runner;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.junit.runner.Runner;

@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface TestRunner {
	Class<? extends Runner> value();
}
