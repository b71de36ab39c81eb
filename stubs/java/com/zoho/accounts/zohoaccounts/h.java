// Stand-in for the accounts SDK's core (its implementation, h.f.a(context) in the app): see g.
package com.zoho.accounts.zohoaccounts;

import android.content.Context;

public final class h extends g {

    /** h.f.a(context) and h.a.a(context): the shared instance. */
    public static final g.a f = g.a;
    public static final g.a a = g.a;

    public final Context context;

    h(Context context) {
        this.context = context;
    }
}
