/*
 * Concrete BaseStateHolder that adds no fields or behaviour of its own.
 */
package unnamed;

public class DefaultStateHolder extends BaseStateHolder {}
