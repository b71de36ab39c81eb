/*
 * Predicate object that keeps only talks whose resource type is supported, for use in stream
 * filters.
 */
package com.zoho.showtime.viewer.modules.home.presentation.view

import com.zoho.showtime.viewer.model.RunningTalk

object SupportedResourceTypeFilter : (RunningTalk) -> Boolean {
    override fun invoke(talk: RunningTalk): Boolean = talk.isOfSupportedResourceType()
}
