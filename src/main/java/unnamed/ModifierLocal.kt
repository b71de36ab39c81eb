/*
 * Abstract holder of a CompletionCallback value for subclasses to supply.
 */
package unnamed

abstract class ModifierLocal<T>(val value: CompletionCallback<T>)
