/*
 * Forwards the snapshot index unchanged to a and returns its result.
 */
package unnamed

private suspend fun cw2.scrollToIndex(snapshotIndex: Int) = this.a(snapshotIndex)
