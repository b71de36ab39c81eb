/*
 * Singleton marker object whose toString returns a fixed qualified class name.
 */
package unnamed;

public final class NullRequestData {

    public static final NullRequestData INSTANCE = new NullRequestData();

    @Override
    public final String toString() {
        return "coil.request.NullRequestData";
    }
}
