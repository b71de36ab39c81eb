/*
 * An animation node whose mode is 2 when its target is a ContainerTarget and 3 otherwise.
 * Finishing is one-shot: the first setFinished stores the result and calls link on each linked
 * item.
 */
package unnamed;

import java.util.Iterator;

public class AnimationGroup extends AnimationBase {
    public int pendingCount;

    public AnimationGroup(Animatable animatable) {
        super(animatable);
        this.mode = animatable instanceof ContainerTarget ? 2 : 3;
    }

    @Override // unnamed.AnimationBase
    public final void setFinished(int result) {
        // Later calls return here, so the stored result and the notifications happen once.
        if (this.finished) {
            return;
        }
        this.finished = true;
        this.result = result;
        Iterator<Linkable> it = this.linkables.iterator();
        while (it.hasNext()) {
            Linkable next = it.next();
            next.link(next);
        }
    }
}
