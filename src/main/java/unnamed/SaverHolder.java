/*
 * Shares one f65 built from two lambdas that each return their input unchanged.
 */
package unnamed;

public final class SaverHolder {
    public static final f65 SAVER = new f65(SaverInstanceLambda.INSTANCE, SaverValueLambda.INSTANCE);
}
