package unnamed;

/**
 * An object graph of the conference (a session's or a screen's), which ComponentHolder keeps while
 * it lives.
 */
public interface Component {
}
