package unnamed;
import kotlin.jvm.functions.Function0;

public final class ViewMotePrefsProvider extends LambdaBase implements Function0 {

    public static final ViewMotePrefsProvider INSTANCE = new ViewMotePrefsProvider();

    public ViewMotePrefsProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Mode 0 is Context.MODE_PRIVATE; every reader must use the same file name.
        return AppGlobals.getAppContext().getSharedPreferences("view_mote_prefs", 0);
    }
}
