/*
 * Four untyped slots are filled by three constructors and read by two accessors. a() treats every
 * slot as br7 and builds a pr7 from their results. get() treats them as kl4 and builds a
 * ZConfMonitor. The Context constructor stores four trackers, and the no-arg one stores three jw2
 * instances and an hq5 array. Each accessor casts the slots, so it only works with a matching
 * constructor.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Build;

public final class ProviderSet implements br7, mm1 {

    /**
     * Slots are mutable Object fields; a slot holding the wrong type makes the accessor's cast
     * throw ClassCastException.
     */
    public Object firstProvider;
    public Object secondProvider;
    public Object thirdProvider;
    public Object fourthProvider;

    public ProviderSet(Object obj, Object obj2, Object obj3, Object obj4) {
        this.firstProvider = obj;
        this.secondProvider = obj2;
        this.thirdProvider = obj3;
        this.fourthProvider = obj4;
    }

    @Override // unnamed.br7
    public final Object a() {
        // Providers are queried in slot order, first to fourth, before pr7 is constructed.
        Object first = ((br7) this.firstProvider).a();
        Object second = ((br7) this.secondProvider).a();
        Object third = ((br7) this.thirdProvider).a();
        rn7 settingsCache = (rn7) ((br7) this.fourthProvider).a();
        return new pr7((nr7) first, (rp7) second, (yp7) third, settingsCache);
    }

    @Override // unnamed.mm1
    public final Object get() {
        String str = (String) ((kl4) this.firstProvider).get();
        Analytics analytics = (Analytics) ((kl4) this.secondProvider).get();
        TalkAccessApi talkAccessApi = (TalkAccessApi) ((kl4) this.thirdProvider).get();
        ZConfComponentHolder zConfComponentHolder = (ZConfComponentHolder) ((kl4) this.fourthProvider).get();
        return new ZConfMonitor(str, analytics, talkAccessApi, zConfComponentHolder);
    }

    public ProviderSet(Context context, e46 e) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Every tracker receives the application context, fetched and null-checked separately,
        // never the passed context itself.
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "<init>");
        oy chargingTracker = new oy(applicationContext, e);
        Context applicationContext1 = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext1, "<init>");
        ry batteryTracker = new ry(applicationContext1, e);
        Context applicationContext2 = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext2, "<init>");
        String tag = or3.a;
        // The tracker implementation depends on the platform version
        qp0 networkTracker = Build.VERSION.SDK_INT >= 24 ? new nr3(applicationContext2, e) : new pr3(applicationContext2, e);
        Context applicationContext3 = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext3, "<init>");
        yu5 storageTracker = new yu5(applicationContext3, e);
        this.firstProvider = chargingTracker;
        this.secondProvider = batteryTracker;
        this.thirdProvider = networkTracker;
        this.fourthProvider = storageTracker;
    }

    public ProviderSet() {
        this.firstProvider = new jw2(256, 3);
        this.secondProvider = new jw2(256, 3);
        this.thirdProvider = new jw2(256, 3);
        // An array of 32 hq5 slots, all null at creation.
        this.fourthProvider = new hq5[32];
    }
}
