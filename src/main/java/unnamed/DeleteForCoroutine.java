/*
 * A suspend block that removes one entry, named by a path, from the presentation directory. It
 * does nothing when that entry is absent.
 */
package unnamed;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.io.File;

@DebugMetadata(c = "com.zoho.showtime.viewer.modules.home.presentation.view.presentation.PresentationDataRepository$deleteFor$2", f = "PresentationDataRepository.kt", l = {}, m = "invokeSuspend")
public final class DeleteForCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $path;

    @Override
    public final Object invokeSuspend(Object obj) {
        File presentationDir;
        // Rethrows if the block is resumed with a failure result instead of a value.
        ResultKt.throwOnFailure(obj);
        PresentationDataRepository presentationDataRepository = PresentationDataRepository.INSTANCE;
        presentationDir = PresentationDataRepository.getPresentationDir();
        // The path is joined to the directory fetched when the block runs, not when the block was
        // created.
        File file = new File(presentationDir, this.$path);
        if (file.exists()) {
            // The boolean returned by delete is not checked, and the block returns Unit either
            // way.
            file.delete();
        }
        return Unit.INSTANCE;
    }

    public DeleteForCoroutine(String str, Continuation<? super DeleteForCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$path = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DeleteForCoroutine(this.$path, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope2 = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        DeleteForCoroutine deleteForCoroutine = new DeleteForCoroutine(this.$path, continuation);
        Unit unit = Unit.INSTANCE;
        deleteForCoroutine.invokeSuspend(unit);
        return unit;
    }
}
