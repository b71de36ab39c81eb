/*
 * Two-object holder whose behaviour is chosen by the kind set in each constructor. With kind 1,
 * from the no-argument constructor, it compares, hashes and prints like a pair of first and
 * second; the other kinds keep the inherited identity behaviour. For kind 2, get returns a Boolean
 * computed from a session registry and a bundle. For every other kind it returns a pack state
 * after two service components go through ComponentEnabler.enable.
 */
package unnamed;
import android.util.Pair;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class ModuleTask implements ValueSource, Provider {
    public final int kind;
    public Object first;
    public Object second;

    public ModuleTask(ModuleEngine engine) {
        this.kind = 4;
        Intrinsics.checkNotNullParameter(engine, "engine");
        this.first = engine;
        this.second = new ArrayList<>();
    }

    public ModuleTask(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public ModuleTask() {
        this.kind = 1;
    }

    public ModuleTask(ModuleSource first, ModuleListener second) {
        this.kind = 0;
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object o) {
        if (this.kind == 1) {
            // Only an android.util.Pair can be equal. Each side matches when both are the same
            // reference or when the Pair's non-null value equals this one, so two nulls count as a
            // match.
            if (!(o instanceof Pair)) {
                return false;
            }
            Pair pair = (Pair) o;
            if (pair.first != this.first && (pair.first == null || !pair.first.equals(this.first))) {
                return false;
            }
            if (pair.second == this.second || (pair.second != null && pair.second.equals(this.second))) {
                return true;
            }
            return false;
        }
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        if (this.kind == 1) {
            // Null fields contribute 0, so a pair of two nulls hashes to 0.
            return (this.first == null ? 0 : this.first.hashCode()) ^ (this.second != null ? this.second.hashCode() : 0);
        }
        return super.hashCode();
    }

    @Override
    public String toString() {
        if (kind == 1) {
            StringBuilder sb = MessageBuilder.create("Pair{");
            sb.append(this.first);
            sb.append(" ");
            sb.append(this.second);
            sb.append("}");
            return sb.toString();
        }
        return super.toString();
    }

    @Override
    public Object get() {
        switch (kind) {
            default:
                // Every kind other than 2 lands here. first must be a provider of a PackState, and
                // second must be a provider that is also a ContextProvider2. The two asset pack
                // extraction components of the app's own package are passed to the enabler before
                // the state is returned.
                Object first1 = ((Provider) this.first).get();
                Context context = ((ContextProvider2) ((Provider) second)).requireContext();
                PackState state = (PackState) first1;
                PackageManager ctx = context.getPackageManager();
                String packageName = context.getPackageName();

                ComponentEnabler.enable(ctx, new ComponentName(packageName, "com.google.android.play.core.assetpacks.AssetPackExtractionService"));
                PackageManager ctx1 = context.getPackageManager();
                String packageName1 = context.getPackageName();
                ComponentEnabler.enable(ctx1, new ComponentName(packageName1, "com.google.android.play.core.assetpacks.ExtractionForegroundService"));

                DeviceInfoKt.nonNull(state);
                return state;
            case 2:
                Boolean result;

                SessionRegistry registry = (SessionRegistry)first;
                Bundle bundle = (Bundle)second;

                Objects.requireNonNull(registry);
                // A session id of 0, or one absent from the registry, yields true. A stored
                // session whose info kind is 6 yields false. Otherwise the result is the negation
                // of isSameStatus on the stored kind and on the status read under a key derived
                // from the bundle. For example, session 5 stored with kind 3 and a status that
                // check calls the same gives false.
                if (bundle.getInt("session_id") == 0)
                    result = true;
                else if (!registry.sessions.containsKey(bundle.getInt("session_id")))
                    result = true;
                else {
                    SessionState state1 = (SessionState) registry.sessions.get(bundle.getInt("session_id"));
                    if (state1.info.kind == 6)
                        result = false;
                    else {
                        int status = bundle.getInt(SessionKeys.getKey("status", SessionRegistry.resolveKey(bundle)));
                        result = !StatusUtils.isSameStatus(state1.info.kind, status);
                    }
                }

                return result;
        }
    }
}
