/*
 * Adapts a Call<R> into a T; the nested Factory returns an adapter for a given type and its
 * annotations.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public interface CallAdapter<R, T> {

    public static abstract class Factory {
        public abstract CallAdapter get(Type type, Annotation[] annotationArr);
    }

    T adapt(Call<R> call);

    Type b();
}
