/*
 * A job that attaches to a parent and decides once, while it is built, whether its errors are
 * handled. It climbs the owner jobs through ChildLinkNode parent links and records true at the
 * first that handles errors, or false when the chain ends. completesOnCancel always returns true.
 */
package unnamed;

public class LeafNode extends JobCore implements CompletableWork {
    public final boolean errorsHandled;

    public LeafNode(WorkJob parent) {
        super(true);
        attachParent(parent);
        // The link is read after attachParent, so the climb starts at the link just made.
        ParentLink parentLink = getParentLink();
        JobListenerNode parentHandle;
        // Any link that is not a ChildLinkNode ends the climb, just like null.
        if (parentLink instanceof ChildLinkNode) {
            parentHandle = (ChildLinkNode) parentLink;
        } else {
            parentHandle = null;
        }
        if (parentHandle != null) {
            JobCore cur = parentHandle.getOwnerJob();
            while (true) {
                if (cur.handlesErrors()) {
                    // Returns early, so the final field is assigned exactly once on each path.
                    this.errorsHandled = true;
                    return;
                }
                ParentLink parentLink2 = cur.getParentLink();
                JobListenerNode parentHandle2;
                if (parentLink2 instanceof ChildLinkNode) {
                    parentHandle2 = (ChildLinkNode) parentLink2;
                } else {
                    parentHandle2 = null;
                }
                if (parentHandle2 == null) {
                    break;
                } else {
                    cur = parentHandle2.getOwnerJob();
                }
            }
        }
        this.errorsHandled = false;
    }

    @Override
    public final boolean handlesErrors() {
        return this.errorsHandled;
    }

    @Override
    public final boolean completesOnCancel() {
        return true;
    }
}
