/*
 * Turns token results into callbacks. An error code is forwarded unchanged. A token becomes a
 * one-entry Authorization header map that is passed to onHeaders. Both paths do nothing when
 * callback is null, and onInitiated is empty.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Objects;

import com.zoho.accounts.zohoaccounts.IAMOAuth2SDKImpl;

public final class TokenHeaderListener extends AbstractStructDecoder {

    public TokenHeaderListener(IAMOAuth2SDKImpl accountManager
            , TokenCallback callback) {
        super();
        this.accountManager = accountManager;
        this.callback = callback;
    }

    @Override
    public final void encodeNullable(AuthErrorCode errorCode) {
        Intrinsics.checkNotNullParameter(errorCode, "errorCode");
        TokenCallback callback = this.callback;
        if (callback != null) {
            callback.onError(errorCode);
        }
    }

    @Override
    public final void encodeSerializableInline(AuthToken iamToken) {
        Intrinsics.checkNotNullParameter(iamToken, "iamToken");
        IAMOAuth2SDKImpl manager = this.accountManager;
        String token = iamToken.token;
        Intrinsics.checkNotNullExpressionValue(token, "iamToken.token");
        // Only null-checks the account manager; it takes no other part in building the headers.
        Objects.requireNonNull(manager);
        HashMap<String, String> headers = new HashMap<>();
        // A fresh map is built for each token, holding the fixed scheme prefix followed by the raw
        // token.
        headers.put("Authorization", Intrinsics.stringPlus("Zoho-oauthtoken ", token));
        TokenCallback callback = this.callback;
        if (callback != null) {
            callback.onHeaders(headers);
        }

    }

    @Override
    public final void onInitiated() {
    }

    public final IAMOAuth2SDKImpl accountManager;

    public final TokenCallback callback;


}
