package unnamed;

public final class z53 {
    /**
     * Passes four callbacks to tx1.b that forward drag start, drag, end and cancel to observer. It
     * returns COROUTINE_SUSPENDED while suspended, otherwise em6.a.
     */
    public static final Object a(ob4 scope, c76 observer, ur0<? super em6> continuation) {
        final class DragStartLambda extends it2 implements q12 {
            @Override
            public final Object l(Object o) {
                long offset = ((yw3) o).a;
                observer.b(offset);
                return em6.a;
            }

            public DragStartLambda() {
                super(1);
            }
        }
        DragStartLambda onDragStart = new DragStartLambda();
        final class DragEndLambda extends it2 implements o12 {
            @Override
            public final Object B() {
                observer.c();
                return em6.a;
            }

            public DragEndLambda() {
                super(0);
            }
        }
        DragEndLambda onDragEnd = new DragEndLambda();
        final class DragCancelLambda extends it2 implements o12 {
            @Override
            public final Object B() {
                observer.a();
                return em6.a;
            }

            public DragCancelLambda() {
                super(0);
            }
        }
        DragCancelLambda onDragCancel = new DragCancelLambda();
        final class DragLambda extends it2 implements e22 {
            @Override
            public final Object m0(Object o, Object o2) {
                gb4 change = (gb4) o;
                long offset = ((yw3) o2).a;
                // The change argument is only checked; just the offset reaches observer.f.
                nk2.f(change, "<anonymous parameter 0>");
                observer.f(offset);
                return em6.a;
            }

            public DragLambda() {
                super(2);
            }
        }
        DragLambda onDrag = new DragLambda();
        y81.a instance = y81.a;
        // Argument order is cancel, start, end, drag, which differs from the order the callbacks
        // are built in.
        Object result = tx1.b(scope, new a91(onDragCancel, onDragStart, onDragEnd, onDrag, null), continuation);
        ut0 suspended = ut0.COROUTINE_SUSPENDED;
        // Any non-suspended result collapses to em6.a, so the caller sees only the suspension
        // marker or em6.a.
        if (result != suspended) {
            result = em6.a;
        }
        if (result == suspended) {
            return result;
        }
        return em6.a;
    }
}
