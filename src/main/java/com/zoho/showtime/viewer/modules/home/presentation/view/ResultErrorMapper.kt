package com.zoho.showtime.viewer.modules.home.presentation.view

import unnamed.gv3
import unnamed.nv3
import unnamed.u05
import unnamed.u75

/**
 * Error results are re-emitted through nv3 on u75.b. Other values are re-emitted directly.
 */
object ResultErrorMapper : (u05<RunningTalkState>) -> gv3<*> {
    override fun invoke(result: u05<RunningTalkState>): gv3<*> {
        return when (val value = result.o) {
            is u05.a -> {
                nv3(gv3.n(u05(value)), u75.b)
            }

            else -> gv3.n(u05(value))
        }
    }
}
