/*
 * Deprecated, empty subclass of StubBase that adds no members of its own.
 */
package unnamed;

@Deprecated
public final class LegacyHomeStub extends StubBase {
}
