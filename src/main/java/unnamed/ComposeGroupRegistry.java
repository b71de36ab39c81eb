/*
 * Collects item groups into the single list ho3 of mw2 entries. Each entry pairs a key function, a
 * type function and a content function. The method a adds one entry with a count. The method b
 * adds one entry and, first, records the value of groups.b in pendingKeys.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

public final class ComposeGroupRegistry implements jx2 {
    public final ho3<mw2> groups;
    /**
     * Holds the same list object as groups, so a change through one field is seen through the
     * other.
     */
    public final ho3 groupsRef;
    /**
     * Stays null until the first call to b creates it.
     */
    public ArrayList pendingKeys;

    public ComposeGroupRegistry() {
        ho3<mw2> list = new ho3<>();
        this.groups = list;
        this.groupsRef = list;
    }

    @Override
    public final void a(int count, Function1<? super Integer, ? extends Object> keyFactory, Function1<? super Integer, ? extends Object> typeFactory,
            i22<? super jv2, ? super Integer, ? super hm0, ? super Integer, Unit> content) {
        mw2 item = new mw2(keyFactory, typeFactory, content);
        groups.c(count, item);
    }

    @Override
    public final void b(Object key, Object type, final g22<? super jv2, ? super hm0, ? super Integer, Unit> content) {
        ArrayList pending = pendingKeys;
        if (pending == null) {
            pending = new ArrayList();
            pendingKeys = pending;
        }
        // Stores groups.b as it stands before the new item is added by list.c below.
        pending.add(Integer.valueOf(groups.b));
        ho3<mw2> list = groups;
        // A null key gives a null key function rather than one that yields null.
        kx2 keyFactory = key != null ? new kx2(key) : null;
        lx2 typeFactory = new lx2(type);
        mx2 lambda = new mx2(content);
        xk0 wrapper = new xk0(-735119482, true);
        wrapper.h(lambda);
        mw2 item = new mw2(keyFactory, typeFactory, (i22) wrapper);
        // Adds the entry with a count of 1, while method a passes the caller's count.
        list.c(1, item);
    }
}
