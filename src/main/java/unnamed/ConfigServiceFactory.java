/*
 * Builds the ConfigService held in configService$delegate from the app context and the shared
 * Retrofit, so its first use also builds Retrofit and its HTTP client.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConfigServiceFactory extends Lambda implements Function0 {
    public static final ConfigServiceFactory INSTANCE = new ConfigServiceFactory();

    public ConfigServiceFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ConfigService(AppDependencies.INSTANCE.getAppContext(), AppDependencies.INSTANCE.getRetrofit());
    }
}
