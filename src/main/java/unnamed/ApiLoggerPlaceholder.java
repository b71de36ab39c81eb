package unnamed;

/** A screen that stays out of the push (pex) listeners while a session is active. */
public interface ApiLoggerPlaceholder {
}
