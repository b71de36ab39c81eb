/*
 * Comparator for Scope objects that orders them by compareTo on their p fields and exposes one
 * shared INSTANCE. Arguments that are not Scope fail with ClassCastException.
 */
package unnamed;

import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

public final class ScopeComparator implements Comparator {
    public static final ScopeComparator INSTANCE = new ScopeComparator();

    @Override
    public final int compare(Object first, Object second) {
        Scope it = (Scope) first;
        Scope other = (Scope) second;
        Parcelable.Creator<GoogleSignInAccount> creator = GoogleSignInAccount.CREATOR;
        return it.p.compareTo(other.p);
    }
}
