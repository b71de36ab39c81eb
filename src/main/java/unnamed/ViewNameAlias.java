/*
 * Annotation for fields and methods, kept at runtime so reflection can read its required value and
 * its optional alternate names.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface ViewNameAlias {
    // This has no default, so every use of the annotation must give a value.
    String value();

    /**
     * Alternative names for the annotated member.
     */
    String[] alternate() default {};
}
