/*
 * Creates view models from a fixed list of initializers, each paired with the class it builds.
 * Only the two-argument create works; the one-argument form always throws and points callers to
 * the form that takes creation extras.
 */
package unnamed;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.ViewModelInitializer;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModelProvider;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final ViewModelInitializer<?>[] initializers;

    public ViewModelFactory(ViewModelInitializer<?>... initializers) {
        Intrinsics.checkNotNullParameter(initializers, "initializers");
        this.initializers = initializers;
    }

    @Override
    public final ViewModel create(Class cls) {
        throw new UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.");
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> cls, CreationExtras extras) {
        ViewModelInitializer<?>[] viewModelInitializerArr = this.initializers;
        T t = null;
        // Every initializer whose class equals the request exactly is run, and the last match
        // wins, so a later match that returns a non-ViewModel resets the result to null;
        // subclasses never match.
        for (ViewModelInitializer<?> viewModelInitializer : viewModelInitializerArr) {
            if (Intrinsics.areEqual(viewModelInitializer.clazz, cls)) {
                Object instance = viewModelInitializer.initializer.invoke(extras);
                if (instance instanceof ViewModel) {
                    t = (T) instance;
                } else {
                    t = null;
                }
            }
        }
        if (t != null) {
            return t;
        }
        // Reached when no initializer matched or the last match gave no ViewModel.
        throw new IllegalArgumentException(StringBuilderFactory.create("No initializer set for given class ").append(cls.getName()).toString());
    }
}
