package unnamed;

/**
 * Runs one of two actions on an activity with a string argument, chosen by {@code kind}.
 */
public final class DeferredAction implements Runnable {
    public final int kind;
    public final SessionBaseActivity target;
    public final String argument;

    public DeferredAction(SessionBaseActivity target, String argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        // Kind 0 closes the activity with an alert; any other kind only shows the argument as a
        // toast.
        switch (kind) {
            case 0:
                target.closeAppWithAlert(argument, true);
                return;
            default:
                ViewerSessionManager unused = ViewerSessionManager.INSTANCE;
                ToastUtils.show(target, argument);
        }
    }
}
