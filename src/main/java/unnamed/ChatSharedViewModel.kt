package unnamed

import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The chat state the home screen and its chat tabs share: whether public and trainer chats hold
 * unread messages, and whether the chat's members can be shown.
 */
class ChatSharedViewModel : ViewModel() {
    val publicUnread = MutableStateFlow(false)
    val trainerUnread = MutableStateFlow(false)
    @JvmField
    val publicChatIndicator = CombinedFlow2(publicUnread, trainerUnread) { public: Any?, _: Any?, _: Any? -> public }
    @JvmField
    val trainerChatIndicator = CombinedFlow2(publicUnread, trainerUnread) { _: Any?, trainer: Any?, _: Any? -> trainer }

    private val unread = BehaviorSubject.createDefault(false)
    private val members = BehaviorSubject.createDefault(false)

    /** True while any chat holds unread messages. */
    val unreadMessages: Observable<Boolean> get() = unread

    /** True while the chat's members can be shown. */
    val membersUpdates: Observable<Boolean> get() = members

    fun setUnread(public: Boolean, trainer: Boolean) {
        publicUnread.value = public
        trainerUnread.value = trainer
        unread.onNext(public || trainer)
    }

    fun setMembersAvailable(available: Boolean) = members.onNext(available)
}
