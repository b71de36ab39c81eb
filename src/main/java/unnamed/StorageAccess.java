/*
 * Lets a caller set an AudioDevice listener and get a reader and a writer.
 */
package unnamed;

public interface StorageAccess {
    void setListener(AudioDevice device);

    Reader getReader();

    Writer2 getWriter();
}
