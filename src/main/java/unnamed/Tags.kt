/*
 * Wraps a map keyed by class, with one shared empty instance.
 */
package unnamed

data class Tags(val tags: Map<Class<*>, Any> = mapOf()) {

    companion object {
        public val EMPTY: Tags = Tags()
    }
}
