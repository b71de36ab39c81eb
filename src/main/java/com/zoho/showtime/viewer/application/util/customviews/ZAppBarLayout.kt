/*
 * Turns the app bar's scroll offset into one of three states. An offset listener registered at
 * construction classifies each offset, stores the result in state and passes the state and the
 * offset to every added listener, in the order they were added.
 */
package com.zoho.showtime.viewer.application.util.customviews

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/** An app bar that tells its listeners whether it is expanded, collapsed or in between. */
class ZAppBarLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppBarLayout(context, attrs) {

    enum class AppBarState { Expanded, Collapsed, Idle }

    fun interface StateListener {
        fun onStateChanged(state: AppBarState, verticalOffset: Int)
    }

    /**
     * Reads Expanded until the first offset arrives.
     */
    var state = AppBarState.Expanded
        private set

    private val stateListeners = ArrayList<StateListener>()

    init {
        addOnOffsetChangedListener(OnOffsetChangedListener { _, verticalOffset ->
            state = when {
                verticalOffset == 0 -> AppBarState.Expanded
                abs(verticalOffset) >= totalScrollRange -> AppBarState.Collapsed
                else -> AppBarState.Idle
            }
            // Listeners hear every offset change, not only changes of state.
            stateListeners.forEach { it.onStateChanged(state, verticalOffset) }
        })
    }

    /**
     * Duplicates are kept and there is no removal, so a listener added twice is called twice.
     */
    fun addStateListener(listener: StateListener) {
        stateListeners.add(listener)
    }
}
