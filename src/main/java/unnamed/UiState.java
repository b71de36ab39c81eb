/*
 * Base of UI states, passing null to BaseState. Empty and Loading carry no data and each have one
 * shared INSTANCE to use instead of new objects.
 */
package unnamed;

public abstract class UiState extends BaseState {
   public UiState() {
      super(null);
   }

   public static final class Empty extends UiState {
      public static final UiState.Empty INSTANCE = new UiState.Empty();
   }

   public static final class Loading extends UiState {
      public static final UiState.Loading INSTANCE = new UiState.Loading();
   }
}
