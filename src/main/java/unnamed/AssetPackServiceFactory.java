/*
 * Turns a service binder into a client for the asset module interface. A null binder yields null,
 * an in-process implementation is returned as it is, and any other binder is wrapped in a new bv7
 * proxy.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class AssetPackServiceFactory implements mo7 {
    public static final AssetPackServiceFactory instance = new AssetPackServiceFactory();

    @Override
    public final Object a(IBinder iBinder) {
        int i = fv7.a;
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.play.core.assetpacks.protocol.IAssetModuleService");
        if (queryLocalInterface instanceof jv7) {
            return (jv7) queryLocalInterface;
        }
        return new bv7(iBinder);
    }
}
