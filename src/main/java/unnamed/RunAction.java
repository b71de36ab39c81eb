package unnamed;

/**
 * A step that is run on its own, such as the end of the session log (CloseSessionTask).
 */
public interface RunAction {
    void run();
}
