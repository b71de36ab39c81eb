/*
 * Holds one presenter's tie to a talk, with an integer status taken from State; it converts to a
 * Presenter or tests whether the presenter counts as inside the talk.
 */
package com.zoho.showtime.viewer.model

data class TalkPresenterDetail(
    val id: String,
    val talk: String,
    val name: String,
    val role: Int,
    val userId: String,
    val status: Int,
    val presenterImageUrl: String
) {
    object State {
        const val JOINED_TALK: Int = 0
        const val CURRENT_PRESENTER: Int = 1
        const val DISCONNECTED_IN_CURRENT_PRESENTER_STATE: Int = 2
        const val PRESENTER_YET_TO_ACCEPT: Int = 3
        const val DISCONNECTED_IN_YET_TO_ACCEPT_STATE: Int = 4
        const val LEAVE_BY_PRESENTER_HIMSELF: Int = 5
        const val FORCE_QUIT: Int = 6
        const val NOT_JOINED: Int = -1
    }

    /**
     * Both id and zuid take userId; talk, status and this record's own id are not carried over.
     */
    fun toPresenter(): Presenter {
        val presenter = Presenter()
        presenter.id = userId
        presenter.name = name
        presenter.role = role
        presenter.zuid = userId
        presenter.presenterImageUrl = presenterImageUrl
        return presenter
    }

    /**
     * True only for statuses 0, 1 and 3; the disconnected, left, force-quit and -1 codes count as
     * outside.
     */
    fun isInsideTalk(): Boolean {
        return status == State.JOINED_TALK ||
            status == State.CURRENT_PRESENTER ||
            status == State.PRESENTER_YET_TO_ACCEPT
    }
}
