/*
 * Abstract base that combines the CoroutineDispatcher2 class with the Delayer interface.
 */
package unnamed

abstract class DelayedDispatcher : CoroutineDispatcher2(), Delayer
