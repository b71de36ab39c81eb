package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AuthInterceptorFactory extends Lambda implements Function0 {
    public static final AuthInterceptorFactory INSTANCE = new AuthInterceptorFactory();

    public AuthInterceptorFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Resolving the data source and lifecycle tracker here also builds the whole scheduler
        // chain.
        return new StateListener(AppDependencies.INSTANCE.getDataSource(), AppDependencies.INSTANCE.getRepository());
    }
}
