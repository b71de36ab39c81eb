package unnamed;

/**
 * accepts filters interactions, and process handles an accepted one and may suspend.
 */
public interface EventHandler extends InteractionSource {
    boolean accepts(Interaction interaction);

    Object process(Interaction interaction, Continuation<? super UnitValue> continuation);
}
