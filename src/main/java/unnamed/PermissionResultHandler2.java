package unnamed;

public final class PermissionResultHandler2 extends it2 implements q12 {
    public final v45<MediaPermissionDialog.PermissionResult> resultChannel;

    public PermissionResultHandler2(v45<MediaPermissionDialog.PermissionResult> channel) {
        super(1);
        this.resultChannel = channel;
    }

    /**
     * Casts the single argument to PermissionResult and passes it to resultChannel as is,
     * returning Unit.
     */
    @Override
    public final Object l(Object obj) {
        MediaPermissionDialog.PermissionResult permissionResult = (MediaPermissionDialog.PermissionResult) obj;
        nk2.f(permissionResult, "permissionResult");
        this.resultChannel.a(permissionResult);
        return em6.a;
    }
}
