package unnamed;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

/**
 * A {@link ModelLoader} that simply returns the model passed to it as the data without any
 * transformation or validation.
 *
 * @param <Model> The type of the model to return as data.
 */
public final class IdentityModelLoader<Model> implements ModelLoader<Model, Model> {
    /**
     * Shared instance; the loader holds no state, so one instance serves every model type.
     */
    public static final IdentityModelLoader<?> INSTANCE = new IdentityModelLoader<>();

    @Deprecated
    public IdentityModelLoader() {
    }

    /**
     * Factory that always returns our singleton instance.
     *
     * @param <Model> The type of the model.
     */
    @SuppressWarnings("unchecked")
    public static final class Factory<Model> implements ModelLoaderFactory<Model, Model> {
        public static final Factory<?> FACTORY = new Factory<>();

        @Deprecated
        public Factory() {
        }

        @Override
        public final ModelLoader<Model, Model> c(MultiModelLoaderFactory multiFactory) {
            // The unchecked cast holds because the loader never inspects the model's type.
            return (ModelLoader<Model, Model>) INSTANCE;
        }

        /**
         * Nothing to release: the shared loader holds no resources.
         */
        @Override
        public final void a() {
            // Do nothing.
        }
    }

    @Override
    public final ModelLoader.LoadData<Model> a(Model model, int width, int height, Options options) {
        // ObjectKey uses the model's equals and hashCode, so equal models share one cache key.
        return new ModelLoader.LoadData<>(new ObjectKey(model), new IdentityDataFetcher<>(model));
    }

    @Override
    public final boolean b(Model model) {
        // Accepts every model, including ones other loaders could handle.
        return true;
    }

    /**
     * A {@link DataFetcher} that simply returns the model.
     *
     * @param <Model> The type of the model.
     */
    public static final class IdentityDataFetcher<Model> implements DataFetcher<Model> {

        public final Model model;

        @SuppressWarnings("unchecked")
        @Override
        public final Class<Model> a() {
            // A null model throws NullPointerException here.
            return (Class<Model>) model.getClass();
        }

        @Override
        public final void b() {
            // Do nothing.
        }

        @Override
        public final void c(Priority priority, DataFetcher.DataCallback<? super Model> callback) {
            // Delivers the model at once on the calling thread, so cancel has nothing to stop.
            callback.f(model);
        }

        @Override
        public final void cancel() {
            // Do nothing.
        }

        @Override
        public final DataSource e() {
            return DataSource.LOCAL;
        }

        public IdentityDataFetcher(Model model) {
            this.model = model;
        }
    }


}
