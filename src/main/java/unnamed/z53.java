package unnamed;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class z53 {
    /**
     * Passes four callbacks to tx1.b that forward drag start, drag, end and cancel to observer. It
     * returns COROUTINE_SUSPENDED while suspended, otherwise Unit.INSTANCE.
     */
    public static final Object a(ob4 scope, c76 observer, Continuation<? super Unit> continuation) {
        final class DragStartLambda extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object o) {
                long offset = ((yw3) o).a;
                observer.b(offset);
                return Unit.INSTANCE;
            }

            public DragStartLambda() {
                super(1);
            }
        }
        DragStartLambda onDragStart = new DragStartLambda();
        final class DragEndLambda extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                observer.c();
                return Unit.INSTANCE;
            }

            public DragEndLambda() {
                super(0);
            }
        }
        DragEndLambda onDragEnd = new DragEndLambda();
        final class DragCancelLambda extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                observer.a();
                return Unit.INSTANCE;
            }

            public DragCancelLambda() {
                super(0);
            }
        }
        DragCancelLambda onDragCancel = new DragCancelLambda();
        final class DragLambda extends Lambda implements Function2 {
            @Override
            public final Object invoke(Object o, Object o2) {
                gb4 change = (gb4) o;
                long offset = ((yw3) o2).a;
                // The change argument is only checked; just the offset reaches observer.f.
                Intrinsics.checkNotNullParameter(change, "<anonymous parameter 0>");
                observer.f(offset);
                return Unit.INSTANCE;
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
        // Any non-suspended result collapses to Unit.INSTANCE, so the caller sees only the suspension
        // marker or Unit.INSTANCE.
        if (result != suspended) {
            result = Unit.INSTANCE;
        }
        if (result == suspended) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
