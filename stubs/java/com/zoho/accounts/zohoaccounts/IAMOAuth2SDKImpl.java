// Stand-in for the accounts SDK's implementation class (IAMOAuth2SDKImpl in the SDK's files, h in
// the app's): see TokenStore and g.
package com.zoho.accounts.zohoaccounts;

import android.content.Context;

public class IAMOAuth2SDKImpl extends g {

    /** IAMOAuth2SDKImpl.Companion.getInstance(context): the shared instance. */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final IAMOAuth2SDKImpl getInstance(Context context) {
            return (IAMOAuth2SDKImpl) g.a.a(context);
        }
    }

    IAMOAuth2SDKImpl(Context context) {
        super(context);
    }
}
