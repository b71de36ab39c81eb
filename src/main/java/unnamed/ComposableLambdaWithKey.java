package unnamed;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MovableContent;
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
        // Only when the flags show nothing changed and the composer is skipping is the group
        // skipped; otherwise the movable content is inserted with the key.
        if ((((Number) obj2).intValue() & 11) != 2 || !composer.getSkipping()) {
            ComposerMarker marker = ComposerGlobals.currentMarker;
            Object contentHolder = this.composer;
            Objects.requireNonNull(contentHolder);
            composer.insertMovableContent((MovableContent<?>) contentHolder, this.key);
            return Unit.INSTANCE;
        }
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
