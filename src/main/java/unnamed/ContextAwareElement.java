/*
 * Modifier element that hands out z84.a disposables through a(). A must first read the parent z84
 * from the scope under key b94.a_4. When the provider's d() is true, each a() call makes a
 * disposable holding its own provider token and the parent's disposable. Otherwise it reuses the
 * parent's disposable or a shared no-op.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ContextAwareElement implements tl3, ql3, z84 {
    public final kw2 provider;
    public final px2 state;
    public z84 parentHandle;
    /**
     * Shared disposable whose a() does nothing, returned when there is neither a provider token
     * nor a parent disposable.
     */
    public static final z84.a NO_OP_DISPOSABLE = new z84.a() {
        @Override
        public final void a() {
        }
    };

    public ContextAwareElement(px2 state, kw2 provider) {
        Intrinsics.checkNotNullParameter(state, "state");
        this.state = state;
        this.provider = provider;

    }

    @Override
    public final ol3 L(ol3 other) {
        return nl3.a(this, other);
    }

    @Override
    public final void A(ul3 scope) {
        Intrinsics.checkNotNullParameter(scope, "scope");
        // Until A runs, parentHandle is null and a() chains no parent disposable.
        parentHandle = scope.l(getKey());
    }

    @Override
    public final z84.a a() {
        kw2 currentProvider = this.provider;

        z84.a result;
        if (currentProvider.d()) {
            result = new z84.a() {
                public final z84.a parent;
                public final kw2.a token;

                {
                    z84 parentHandle = ContextAwareElement.this.parentHandle;
                    this.parent = parentHandle != null ? parentHandle.a() : null;
                    // The parent disposable and the token are taken when this object is built, so
                    // every a() call acquires a separate token.
                    this.token = currentProvider.a(currentProvider.c(), currentProvider.b());
                }

                @Override
                public final void a() {
                    // Releases this token first, then the parent's disposable, then calls m() on
                    // the state's g() result when it is not null.
                    currentProvider.e(this.token);
                    z84.a parentDisposable = this.parent;
                    if (parentDisposable != null) parentDisposable.a();
                    qt4 ownerState = ContextAwareElement.this.state.g();
                    if(ownerState != null) ownerState.m();
                }
            };
        } else {
            z84 parentHandle = this.parentHandle;
            if(parentHandle != null) {
                result = parentHandle.a();
                // A null parent disposable falls through to the shared no-op instead of being
                // returned.
                if(result != null) return result;
            }
            result = NO_OP_DISPOSABLE;
        }
        return result;
    }

    @Override
    public final Object H0(Object initial, Function2 operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public final boolean R(Function1 predicate) {
        return vp2.a(this, predicate);
    }

    @Override
    public final il4<z84> getKey() {
        return b94.a_4;
    }

    @Override
    public final Object getValue() {
        return this;
    }
}
