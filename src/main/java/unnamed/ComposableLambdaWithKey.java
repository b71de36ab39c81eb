package unnamed;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import java.util.Objects;

public final class ComposableLambdaWithKey extends Lambda implements Function2 {
    public final MovableContentHolder<Object> composer;
    public final Object key;

    public ComposableLambdaWithKey(MovableContentHolder<Object> contentHolder, Object obj) {
        super(2);
        this.composer = contentHolder;
        this.key = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Only when the flags show nothing changed and the composer is skipping does this return
        // Unit after skipping the group.
        if ((((Number) obj2).intValue() & 11) != 2 || !composer.getSkipping()) {
            ComposerMarker marker = ComposerGlobals.currentMarker;
            Object contentHolder = this.composer;
            Objects.requireNonNull(contentHolder);
            throw null;
        }
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
