/*
 * Modifier chain interface. Modifiers fold over their elements, combine with then and are tested
 * with any, and Companion is the empty modifier. Node carries tree links, child counts, a
 * coordinator and an attached flag, and attachNode is the checked way to enter the attached state.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public interface Modifier2 {
    /**
     * beginDefaultKey always returns 0.
     */
    int DEFAULT_KEY = beginDefaultKey();

    static int beginDefaultKey() {
        return 0;
    }

    <R> R foldIn(R r, Function2<? super R, ? super Element2, ? extends R> function2);

    Modifier2 then(Modifier2 modifier2);

    boolean any(Function1<? super Element2, Boolean> function1);

    public interface Element2 extends Modifier2 {
    }

    abstract class Node implements NodeDelegate {
        public int aggregateChildCount;
        public int childCount;
        public Node childNode;
        public Node parentNode;
        public LayoutCoordinator nodeCoordinator;
        public boolean isAttached;
        /**
         * Starts as this node; getSelf returns it.
         */
        public Node self = this;

        /**
         * Throws IllegalStateException if isAttached is already true or no coordinator is set.
         * onAttach runs before isAttached is written.
         */
        public final void attachNode() {
            if (this.isAttached) {
                throw new IllegalStateException("Check failed.".toString());
            }
            if (!(this.nodeCoordinator != null)) {
                throw new IllegalStateException("Check failed.".toString());
            }
            // If onAttach throws, isAttached stays false, so a later attachNode call gets past the
            // first check again.
            onAttach();
            this.isAttached = true;
        }

        /**
         * Empty by default; subclasses override it to react to attachment.
         */
        public void onAttach() {
        }

        @Override
        public final Node getSelf() {
            return this.self;
        }

        /**
         * Empty by default, for subclasses to override.
         */
        public void onDetach() {
        }
    }

    /**
     * Acts as the identity of the chain: foldIn returns the initial value unchanged and any is
     * false, because Companion has no elements.
     */
    public static final class Companion implements Modifier2 {
        public static final Companion INSTANCE = new Companion();

        @Override
        public <R> R foldIn(R r, Function2<? super R, ? super Element2, ? extends R> function2) {
            return r;
        }

        @Override
        public Modifier2 then(Modifier2 modifier2) {
            Intrinsics.checkNotNullParameter(modifier2, "other");
            // For example, Companion.then(m) returns m itself, so a chain started from Companion
            // adds no wrapper.
            return modifier2;
        }

        @Override
        public boolean any(Function1<? super Element2, Boolean> function1) {
            return false;
        }

        public String toString() {
            return "Modifier";
        }
    }
}
