package unnamed;

public final class ModuleAwareSettings extends JsonCodec {
    public ModuleAwareSettings(SettingsConfig settingsConfig, a90 module) {
        super(settingsConfig, module);
        nk2.f(module, "module");

        // The default config is left unchanged. Any other module receives the domain restriction
        // and the account name.
        if (!nk2.a(module, DefaultTimings.DEFAULT_CONFIG)) {
            module.h0(new SettingsRequest(settingsConfig.hostedDomainRestricted, settingsConfig.accountName));
        }
    }
}
