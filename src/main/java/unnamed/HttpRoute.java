/*
 * Runtime-visible method annotation that gives a required HTTP method, an optional path and a
 * hasBody flag that defaults to false.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD})
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface HttpRoute {
    String path() default "";

    String method();

    boolean hasBody() default false;
}
