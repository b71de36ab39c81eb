/*
 * An m43 parameterized with y36 that adds no members.
 */
package unnamed;

public final class SessionDataList extends m43<y36> {
}
