/*
 * Resolver that, when the container asks for it, gets the Android Context from the container and
 * lets the extractor read a version string from it. It pairs that string with the fixed name in a
 * new LibraryVersion.
 */
package unnamed;
import com.google.firebase.components.ComponentRuntime;

import android.content.Context;

public final class NamedContextComponent implements Resolver {
    public final String name;
    public final LibraryVersionComponent.VersionExtractor provider;

    public NamedContextComponent(String str, LibraryVersionComponent.VersionExtractor extractor) {
        this.name = str;
        this.provider = extractor;
    }

    @Override
    public final Object resolve(ComponentContainer container) {
        String str = this.name;
        // The cast requires the container to be a ComponentRuntime; any other implementation fails
        // with ClassCastException.
        String version = this.provider.extract((Context) ((ComponentRuntime) container).get(Context.class));
        return new LibraryVersion(str, version);
    }
}
