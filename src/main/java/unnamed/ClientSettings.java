/*
 * Holds client connection settings: an account, a set b, an extras map, two strings and sign-in
 * options. The constructor replaces a null set or map with an empty one and null options with
 * SignInOptions.o. It then builds c, a read-only set, starting from b's elements.
 */
package unnamed;

import android.accounts.Account;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class ClientSettings {

    public static final class Builder {
        public Account a;
        public ArraySet b;
        public String c;
        public String d;

        public final ClientSettings build() {
            // The builder passes no extras map, so the constructor substitutes an empty one.
            return new ClientSettings(this.a, this.b, null, this.c, this.d, SignInOptions.o);
        }
    }

    public final Account a;
    public final Set b;
    public final Map d;
    public final String e;
    public final String f;
    public final SignInOptions g;
    public final Set c;
    public Integer h;

    public ClientSettings(Account account, Set callbacks, Map extras, String authTokenType,
        String packageName, SignInOptions options) {
        this.a = account;
        // A non-null set is wrapped, not copied, so later changes by the caller show through b.
        this.b = callbacks == null
            ? Collections.emptySet() : Collections.unmodifiableSet(callbacks);
        if (extras == null) {
            extras = Collections.emptyMap();
        }
        this.d = extras;
        this.e = authTokenType;
        this.f = packageName;
        this.g = options == null ? SignInOptions.o : options;
        // Union of the given set with what each map entry contributes.
        Set set = new HashSet(this.b);
        // With an empty extras map the loop body never runs, and c holds exactly b's elements.
        for (di7 entry : (Collection<di7>) extras.values()) {
            Objects.requireNonNull(entry);
            set.addAll(null);
        }
        this.c = Collections.unmodifiableSet(set);
    }
}
