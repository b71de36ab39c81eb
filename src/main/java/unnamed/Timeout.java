package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A time limit for one call of a Retrofit interface (UpdatesApi), which TimeoutInterceptor applies
 * to the connect, read and write of that call.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Timeout {
    int timeInMillis();
}
