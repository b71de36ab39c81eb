/*
 * Builds two composable blocks once, when the class is initialised, and keeps them in static
 * fields: one runs SwitchAccountAction and the other EmailSupportAction.
 */
package unnamed;

public final class DialogHolder {
    public static final DialogHolder INSTANCE = new DialogHolder();
    public static ComposableLambdaBlock switchAccountDialog;
    public static ComposableLambdaBlock emailSupportDialog;

    static {
        SwitchAccountAction switchAccountAction = SwitchAccountAction.INSTANCE;
        // Each block is created with its own fixed integer key and then receives its lambda
        // through update.
        ComposableLambdaBlock composableLambda = new ComposableLambdaBlock(-1150807842, false);
        composableLambda.update(switchAccountAction);
        switchAccountDialog = composableLambda;
        EmailSupportAction emailSupportAction = EmailSupportAction.INSTANCE;
        ComposableLambdaBlock composableLambda2 = new ComposableLambdaBlock(101537459, false);
        composableLambda2.update(emailSupportAction);
        emailSupportDialog = composableLambda2;
    }

}
