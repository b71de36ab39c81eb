package unnamed;

/**
 * The part of the merged class CallbackTask that nothing in the tree uses: its ActionHub.Action
 * side (a transition controller's release, or its start and end), on classes that stand nowhere.
 * Out of the build.
 */
final class CallbackTaskCopies {
    public final int type;

    CallbackTaskCopies(int type) {
        this.type = type;
    }

    public final void onCleanup(Object arg) {
        // Type 0 only releases; any other type calls onStarted and then onEnded, in that order.
        switch (this.type) {
            case 0:
                TransitionController controller;
                controller = (TransitionController) arg;
                controller.onReleased();
                break;
            default:
                controller = (TransitionController) arg;
                controller.onStarted();
                controller.onEnded();
                break;
        }
    }
}
