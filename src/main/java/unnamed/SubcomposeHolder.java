/*
 * Attaches a sub-composition state to a LayoutNode and creates or reuses a child node for each
 * slot id. The three lambdas are applied to a LayoutNode. setStateLambda attaches or creates the
 * node's SubcomposeState, stores it in stateHolder and resets slots when the reuse policy changes.
 * setValueLambda sets the state's composition context, and composeLambda adds a composition for
 * the current slot. stateHolder stays null until setStateLambda runs, and getState throws
 * IllegalArgumentException before then, so setStateLambda must run first.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.node.LayoutNode;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;

public final class SubcomposeHolder {
   public final SlotReusePolicy slotReusePolicy;
   public SubcomposeState stateHolder;
   public final Function2 setStateLambda;
   public final Function2 setValueLambda;
   public final Function2 composeLambda;

   public SubcomposeHolder() {
      // The no-argument form uses ComposeHelpers.INSTANCE as the slot reuse policy.
      this(ComposeHelpers.INSTANCE);
   }

   public SubcomposeHolder(SlotReusePolicy slotReusePolicy) {
      this.slotReusePolicy = slotReusePolicy;
      final class SetStateLambda extends Lambda implements Function2 {
         @Override
         public final Object invoke(Object receiver, Object value) {
            LayoutNode node = (LayoutNode)receiver;
            SubcomposeHolder holder = (SubcomposeHolder)value;
            Intrinsics.checkNotNullParameter(node, "$this$null");
            Intrinsics.checkNotNullParameter(holder, "it");
            SubcomposeHolder outer = SubcomposeHolder.this;
            SubcomposeState state = node.subcompositionsState;
            // The state belongs to the node. It is created only the first time, with this holder's
            // policy, and later holders attach to the existing state.
            if (state == null) {
               state = new SubcomposeState(node, outer.slotReusePolicy);
               node.subcompositionsState = state;
            }

            outer.stateHolder = state;
            SubcomposeHolder.this.getState().checkNotDisposed();
            SubcomposeState current = SubcomposeHolder.this.getState();
            SlotReusePolicy policy = SubcomposeHolder.this.slotReusePolicy;
            Intrinsics.checkNotNullParameter(policy, "value");
            // Only a changed policy, compared by identity, disposes or reuses slots from index 0
            // onward. Reapplying the same policy leaves the slots untouched.
            if (current.slotReusePolicy != policy) {
               current.slotReusePolicy = policy;
               current.disposeOrReuseStartingFromIndex(0);
            }

            return Unit.INSTANCE;
         }

         public SetStateLambda() {
            super(2);
         }
      }
      this.setStateLambda = new SetStateLambda();
      final class SetValueLambda extends Lambda implements Function2 {
         @Override
         public final Object invoke(Object receiver, Object value) {
            LayoutNode node = (LayoutNode)receiver;
            CompositionContext context = (CompositionContext)value;
            Intrinsics.checkNotNullParameter(node, "$this$null");
            Intrinsics.checkNotNullParameter(context, "it");
            // Requires setStateLambda to have attached the state already; otherwise getState
            // throws.
            SubcomposeHolder.this.getState().compositionContext = context;
            return Unit.INSTANCE;
         }

         public SetValueLambda() {
            super(2);
         }
      }
      this.setValueLambda = new SetValueLambda();
      final class ComposeLambda extends Lambda implements Function2 {
         @Override
         public final Object invoke(Object receiver, Object value) {
            LayoutNode node = (LayoutNode)receiver;
            Function2 content = (Function2)value;
            Intrinsics.checkNotNullParameter(node, "$this$null");
            Intrinsics.checkNotNullParameter(content, "it");
            SubcomposeState state = SubcomposeHolder.this.getState();
            // The composition uses the state's currentSlotId at the moment this runs, not an id
            // passed in.
            String slotId = state.currentSlotId;
            node.addComposition(new SlotComposition(state, content, slotId));
            return Unit.INSTANCE;
         }

         public ComposeLambda() {
            super(2);
         }
      }
      this.composeLambda = new ComposeLambda();
   }

   public final SubcomposeState getState() {
      SubcomposeState state = this.stateHolder;
      if (state == null) {
         throw new IllegalArgumentException("SubcomposeLayoutState is not attached to SubcomposeLayout".toString());
      } else {
         return state;
      }
   }

   public final SubcomposeHolder.ItemProvider subcompose(Object slotId, Function2<? super Composer, ? super Integer, Unit> content) {
      SubcomposeState state = this.getState();
      state.checkNotDisposed();
      // A slot that is already active is left as it is, and only a fresh handle is returned.
      if (!state.activeSlots.containsKey(slotId)) {
         LinkedHashMap reusableSlots = state.reusableSlots;
         // reusableSlots is checked first; a miss falls back to takeFromReusable, then to a new
         // node.
         Object node = reusableSlots.get(slotId);
         if (node == null) {
            node = state.takeFromReusable(slotId);
            Object slotNode;
            if (node != null) {
               state.precomposeIndexed(state.root.getChildren().indexOf(node), state.root.getChildren().size(), 1);
               // Both paths raise precomposedCount by one, so each node newly stored under a slot
               // id here is counted once.
               ++state.precomposedCount;
               slotNode = node;
            } else {
               int size = state.root.getChildren().size();
               // The new node is inserted at index size, which appends it after the root's
               // existing children.
               slotNode = new LayoutNode(true, 0, 2, null);
               LayoutNode root = state.root;
               // isSubcomposing is true only around insertChild, so the insertion is flagged as
               // subcomposition work and the flag is cleared straight after.
               root.isSubcomposing = true;
               root.insertChild(size, (LayoutNode)slotNode);
               root.isSubcomposing = false;
               ++state.precomposedCount;
            }

            // Storing the node under slotId lets a repeat call with the same id find it in the
            // lookup above instead of creating another node.
            reusableSlots.put(slotId, slotNode);
            node = slotNode;
         }

         // Runs for every slot that is not active, whether its node was found or just made.
         state.composeSlot((LayoutNode)node, slotId, content);
      }

      return new SlotHandle(state, slotId);
   }

   /**
    * Handle type returned by subcompose; compose takes an item index and constraints passed as a
    * long.
    */
   public interface ItemProvider {
      int getItemCount();

      void compose(int index, long constraints);

      void dispose();
   }
}
