package unnamed;

/**
 * The params of a conference event request (subscribe, publish, property change, trickle, ...).
 */
public interface EventParams {
}
