/*
 * Mutable copy of a JsonCodec's settings and its module, taken field by field in the constructor.
 */
package unnamed;

public final class SettingsSnapshot {
    public boolean allowSilent;
    public String accountName;
    public boolean enabled;
    public boolean forceCodeExchange;
    public boolean forceRefreshToken;
    public boolean hostedDomainRestricted;
    public a90 module;
    public boolean requestEmail;
    public boolean requestIdToken;
    public boolean requestProfile;
    public boolean requestServerAuthCode;
    public String serverClientId;
    public boolean waitForAccessToken;

    /**
     * Values are read from pn.settings once. Assigning to these fields later does not change
     * pn.settings, and later changes to pn.settings do not show up here. The module reference is
     * shared with pn and is not duplicated.
     */
    public SettingsSnapshot(JsonCodec pn) {
        this.enabled = pn.settings.enabled;
        this.allowSilent = pn.settings.allowSilent;
        this.forceCodeExchange = pn.settings.forceCodeExchange;
        this.forceRefreshToken = pn.settings.forceRefreshToken;
        this.requestEmail = pn.settings.requestEmail;
        this.requestProfile = pn.settings.requestProfile;
        this.serverClientId = pn.settings.serverClientId;
        this.requestIdToken = pn.settings.requestIdToken;
        this.hostedDomainRestricted = pn.settings.hostedDomainRestricted;
        this.accountName = pn.settings.accountName;
        this.requestServerAuthCode = pn.settings.requestServerAuthCode;
        this.waitForAccessToken = pn.settings.waitForAccessToken;
        this.module = pn.module;
    }
}
