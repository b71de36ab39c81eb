/*
 * Reads and skips sample data and formats from a source into storage at an offset, and obtains
 * sessions.
 */
package unnamed;

public interface SampleReader2 extends SampleSource, SampleElement {

    SessionHandle obtainSession(SessionConfig config, SessionParams params, long sessionId);

    int readData(LayoutDirectionOwner source, ValueOperations storage, int offset);

    int readFormat(LayoutDirectionOwner source, ValueOperations storage, int offset);

    int skipData(LayoutDirectionOwner source, ValueOperations storage, int offset);

    int skipSamples(LayoutDirectionOwner source, ValueOperations storage, int offset);
}
