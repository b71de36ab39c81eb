// Stand-in for the accounts SDK's implementation as the app's own files call it (h.f.a(context)):
// see TokenStore and g.
package com.zoho.accounts.zohoaccounts;

import android.content.Context;

public final class h extends IAMOAuth2SDKImpl {

    /** h.f.a(context) and h.a.a(context): the shared instance. */
    public static final g.a f = g.a;
    public static final g.a a = g.a;

    h(Context context) {
        super(context);
    }
}
