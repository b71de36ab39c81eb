/*
 * JsonCodec whose constructor also passes a SettingsRequest, built from the config's
 * hostedDomainRestricted flag and accountName, to module.h0 unless module equals
 * DefaultTimings.DEFAULT_CONFIG.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class ModuleAwareSettings extends JsonCodec {
    public ModuleAwareSettings(SettingsConfig settingsConfig, a90 module) {
        super(settingsConfig, module);
        Intrinsics.checkNotNullParameter(module, "module");

        if (!Intrinsics.areEqual(module, DefaultTimings.DEFAULT_CONFIG)) {
            module.h0(new SettingsRequest(settingsConfig.hostedDomainRestricted, settingsConfig.accountName));
        }
    }
}
