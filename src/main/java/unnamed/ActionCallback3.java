/*
 * Holds a dispatcher action whose constructor argument order fixes which TransitionController
 * callback invoke calls on the target.
 */
package unnamed;

public final class ActionCallback3 implements ListenerDispatcher.Action {

	public final int kind;
	public final TransitionController.TransitionListener listener;
	public final int value;
	public final boolean flag;

	public ActionCallback3(TransitionController.TransitionListener listener, int value, boolean flag) {
		this.kind = 0;
		this.listener = listener;
		this.value = value;
		this.flag = flag;
	}

	public ActionCallback3(TransitionController.TransitionListener listener, boolean flag, int value) {
		this.kind = 1;
		this.listener = listener;
		this.flag = flag;
		this.value = value;
	}

	@Override
	public final void invoke(Object target) {
		// Kind 0 comes from the (listener, int, boolean) constructor and calls
		// onTransitionStarted; any other kind calls onTransitionFinished.
		switch(this.kind) {
			case 0:
				((TransitionController)target).onTransitionStarted();
				break;
			default:
				((TransitionController)target).onTransitionFinished();
		}

	}
}
