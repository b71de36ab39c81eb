package unnamed;

public interface SuspendAction {

    /**
     * Handles one rectangle, with the caller's continuation passed as the second argument.
     */
    Object process(Rect2 rect, ur0<? super em6> continuation);
}
