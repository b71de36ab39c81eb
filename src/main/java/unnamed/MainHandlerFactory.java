package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class MainHandlerFactory extends it2 implements o12 {
    public static final MainHandlerFactory instance = new MainHandlerFactory();

    public MainHandlerFactory() {
        super(0);
    }

    @Override
    public final Object B() {
        return new Handler(Looper.getMainLooper());
    }
}
