/*
 * Suspending three-argument function that pairs each session handout with its downloaded file and
 * talk material and returns one HandoutsItemViewModel per handout, in handout order. invoke copies
 * the captured context and callback into a fresh instance, stores the two lists in its handouts
 * and items fields, and runs invokeSuspend directly. That body has no suspension point and reads
 * the shared TalkDetails.INSTANCE.materials list.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.zoho.showtime.viewer.model.Material;
import com.zoho.showtime.viewer.model.TalkDetails;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/* Builds one item view model per handout, with its downloaded file and matching talk material. */
@DebugMetadata(c = "com.zoho.showtime.viewer.modules.home.handouts.HandoutsRepository$getHandoutItemsBeforeSession$1", f = "HandoutsRepository.kt", l = {}, m = "invokeSuspend")
public final class GetHandoutItemsBeforeSession extends SuspendLambda implements Function3 {
    // Set by invoke before invokeSuspend runs; each element is cast to SessionMaterial.
    public List handouts;
    // Items are read as LabelEntry objects; only enabled ones can supply a file URI.
    public List items;
    public final Context $context;
    public final Function1<HandoutsItemViewModel, Unit> $callback;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        List list = (List) obj;
        List list2 = (List) obj2;
        Continuation continuation = (Continuation) obj3;
        GetHandoutItemsBeforeSession getHandoutItemsBeforeSession = new GetHandoutItemsBeforeSession(this.$context, this.$callback, continuation);
        getHandoutItemsBeforeSession.handouts = list;
        getHandoutItemsBeforeSession.items = list2;
        return getHandoutItemsBeforeSession.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if obj carries a failure result; the invoke path passes Unit.
        ResultKt.throwOnFailure(obj);
        Iterable<SessionMaterial> iterable = this.handouts;
        Iterable iterable2 = this.items;
        Context context = this.$context;
        Function1<HandoutsItemViewModel, Unit> function1 = this.$callback;
        // Presizes to the handout count when handouts is a Collection, otherwise to 10.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (SessionMaterial sessionMaterial : iterable) {
            String str = sessionMaterial.materialId;
            String str2 = null;
            Material material = null;
            // A null material id skips the item search, so the file URI stays null.
            if (str != null) {
                Iterator it = iterable2.iterator();
                Object next = null;
                // First enabled entry whose key matches the handout's material id.
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    next = it.next();
                    LabelEntry labelEntry = (LabelEntry) next;
                    if (labelEntry.enabled && Intrinsics.areEqual(labelEntry.key, str)) {
                        break;
                    }
                    // Resetting on each miss makes labelEntry2 null when no entry matches, rather
                    // than the last one checked.
                    next = null;
                }
                LabelEntry labelEntry2 = (LabelEntry) next;
                if (labelEntry2 != null) {
                    str2 = labelEntry2.downloadedFileUri;
                }
            }
            // Runs even for a null material id: areEqual(null, null) is true, so a material whose
            // id is also null would be attached.
            Iterable iterable3 = TalkDetails.INSTANCE.materials;
            if (iterable3 != null) {
                Iterator it2 = iterable3.iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        break;
                    }
                    Object next2 = it2.next();
                    Material candidate = (Material) next2;
                    if (Intrinsics.areEqual(sessionMaterial.materialId, candidate.getMaterialId())) {
                        material = candidate;
                        break;
                    }
                }
            }
            // Every handout yields an item even with no file or material; an empty handouts list
            // gives an empty result.
            arrayList.add(new HandoutsItemViewModel(context, str, str2, sessionMaterial, null, material, function1, 16));
        }
        return arrayList;
    }

    public GetHandoutItemsBeforeSession(Context context, Function1<? super HandoutsItemViewModel, Unit> function1, Continuation<? super GetHandoutItemsBeforeSession> continuation) {
        // Arity 3 matches the Function3 invoke that creates each run.
        super(3, continuation);
        this.$context = context;
        this.$callback = (Function1<HandoutsItemViewModel, Unit>) function1;
    }
}
