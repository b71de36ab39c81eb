/*
 * Collects every ConferenceProvider registered for ServiceLoader into an array once, when this
 * top-level property is initialized.
 */
package unnamed

import java.util.ServiceLoader

val ConferenceProviders: Array<ConferenceProvider> = ServiceLoader
    .load(ConferenceProvider::class.java, ConferenceProvider::class.java.classLoader)
    .iterator().asSequence().toList().toTypedArray()
