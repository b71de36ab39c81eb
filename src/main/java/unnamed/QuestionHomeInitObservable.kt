/*
 * Exposes the fragment's checkAndNotify step as a suspending callable object.
 */
package unnamed

class QuestionHomeInitObservable(private val fragment: QuestionHomeFragment) {
    suspend operator fun invoke() {
        QuestionHomeFragment.checkAndNotify(fragment)
    }
}
