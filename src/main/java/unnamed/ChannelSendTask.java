/*
 * A send node that carries an onSend handler for its element. When the node is removed, or its
 * element is reported as undelivered, the handler is called with the element through
 * callUndeliveredHandler. Any UndeliveredElementException returned is passed to
 * handleCoroutineException with the waiting continuation's context.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ChannelSendTask<E> extends SendElementNode<E> {
   public final Function1<E, Unit> onSend;

   public ChannelSendTask(E element, ResumableContinuation<? super Unit> cont, Function1<? super E, Unit> onSend) {
      super(element, cont);
      this.onSend = (Function1<E, Unit>) onSend;
   }

   @Override
   public final boolean remove() {
      // The handler runs only when the superclass removal returns true.
      if (!super.remove()) {
         return false;
      } else {
         this.undeliveredElement();
         return true;
      }
   }

   @Override
   public final void undeliveredElement() {
      Function1<E, Unit> handler = this.onSend;
      E element = this.element;
      ExecutionContext context = this.continuation.getContext();
      UndeliveredElementException exception = ElementHandlers.callUndeliveredHandler(handler, element, null);
      if (exception != null) {
         CoroutineBuildersKt.handleCoroutineException(context, exception);
      }

   }
}
