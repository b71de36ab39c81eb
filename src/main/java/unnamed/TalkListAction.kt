/*
 * Closed set of talk-list UI actions: dismiss, remove a login entry, confirm.
 */
package unnamed

import unnamed.ViewEvent as UiAction

sealed class TalkListAction : UiAction {

    object Dismiss : TalkListAction()
    data class RemoveClick(val data: ClientLoginData) : TalkListAction()
    object Confirm : TalkListAction()
}
