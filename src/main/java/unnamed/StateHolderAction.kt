/*
 * Base for actions that keep a lazily created value and run through execute.
 */
package unnamed

sealed class StateHolderAction<T>(initialValue: () -> T) {

    val stateFlow = ValueLazyWrapper(initialValue)

    abstract fun execute(value: Any?, context: ActionContext): ActionResult

}
