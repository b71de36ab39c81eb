package unnamed;

public final class ErrorHandlerAction extends it2 implements q12 {

    public final MediaPermissionDialog handler;
    public final AppActivity scope;


    public ErrorHandlerAction (AppActivity scope, MediaPermissionDialog handler) {
        super(1);
        this.scope = scope;
        this.handler = handler;
    }


    /**
     * The throwable is ignored. Every call hands a new MediaPermissionDialogJob to al2.q(scope).
     */
    @Override
    public final Object l (Object obj) {
        Throwable it = (Throwable) obj;
        al2.q(this.scope).f(new MediaPermissionDialogJob(this.handler, null));
        return em6.a;
    }
}
