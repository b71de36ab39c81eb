/*
 * Declares an abstract base class that has no members, state or behaviour of its own.
 */
package unnamed

abstract class EmptyConfigBase
