/*
 * Focus-properties modifier that holds a block and links itself to the nearest ancestor of the
 * same kind through modifier locals. When modifier locals update, it reads the value under key
 * dv1.a_4 and stores it in q. c then runs this block on a FocusProperties and repeats up that
 * stored chain, so blocks apply from this modifier outward and each parent sees what inner blocks
 * set.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.focus.FocusProperties;
import androidx.compose.ui.modifier.ModifierLocalProvider;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class gv1 extends ai2 implements ql3, ModifierLocalProvider {
    public final Function1<FocusProperties, Unit> p;

    public final k34 q;
    public final il4<gv1> key;

    public gv1(Function1 block) {
        super(wh2$a.p);
        this.p = block;
        this.q = (k34) lv2.u(null);
        this.key = dv1.a_4;
    }

    @Override
    public final void onModifierLocalsUpdated(ul3 scope) {
        Intrinsics.checkNotNullParameter(scope, "scope");
        gv1 focusPropertiesModifier = (gv1) scope.l(dv1.a_4);
        // A null result is stored as is, and then c stops after this modifier's own block.
        this.q.setValue(focusPropertiesModifier);
    }

    public final void c(FocusProperties focusProperties) {
        Intrinsics.checkNotNullParameter(focusProperties, "focusProperties");
        this.p.invoke(focusProperties);
        gv1 parent = (gv1) this.q.getValue();
        if (parent != null) {
            // Recursion ends at the first modifier whose stored parent is null.
            parent.c(focusProperties);
        }
    }

    @Override
    public final Object foldIn(Object initial, Function2 operation) {
        // Folding visits this single element once, applying operation to the initial value and
        // this.
        return operation.invoke(initial, this);
    }

    @Override
    public final ol3 then(ol3 other) {
        return nl3.a(this, other);
    }

    @Override
    public final boolean R(Function1 predicate) {

        return vp2.a(this, predicate);
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality and hash depend only on the block, so two instances with the same block are
        // equal whatever parent they hold.
        return (obj instanceof gv1) && Intrinsics.areEqual(this.p, ((gv1) obj).p);
    }

    @Override
    public final il4<gv1> getKey() {
        return key;
    }

    @Override
    public final Object getValue() {
        // Provides itself as the value under its key, which is what descendants read in
        // onModifierLocalsUpdated.
        return this;
    }

    @Override
    public final int hashCode() {
        return p.hashCode();
    }
}
