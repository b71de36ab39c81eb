/*
 * A WmsRequest built with code 5 whose getAuthId returns the public authId field.
 */
package unnamed;

public final class PexReauthRequest extends WmsRequest {
    public String authId = "pexreauth@PS:pexreauth";

    public PexReauthRequest(Object object) {
        super(5, object);
    }

    @Override
    public final String getAuthId() {
        return this.authId;
    }
}
