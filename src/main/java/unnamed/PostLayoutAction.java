/*
 * Completion callback that posts a DispatchRunnable for the container to the container's root
 * frame. The work therefore runs later on that view's message queue, not inside the callback.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class PostLayoutAction extends Lambda implements CompletionCallback {
    public final TrainerMaterialView container;

    public PostLayoutAction(TrainerMaterialView trainerMaterialView) {
        super(0);
        this.container = trainerMaterialView;
    }

    @Override
    public final Object onComplete() {
        TrainerMaterialView trainerMaterialView = this.container;
        trainerMaterialView.binding.rootFrame.post(new DispatchRunnable(trainerMaterialView, 13));
        return Unit.INSTANCE;
    }
}
