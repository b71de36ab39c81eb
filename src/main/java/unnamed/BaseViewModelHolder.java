/*
 * Adds nothing to SessionBaseActivity beyond a public no-argument constructor.
 */
package unnamed;

public class BaseViewModelHolder extends SessionBaseActivity {
   public BaseViewModelHolder() {
   }
}
