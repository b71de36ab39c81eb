/*
 * Presenter control contract on top of PeerListener: label, dialog, state, visibility, dismissal.
 */
package unnamed;

public interface PresenterControls extends PeerListener {
   String getLabel();

   void showDialog(LabeledPair pair);

   void updateState(ConnectionState2 state);

   void dismiss();

   void setVisible(boolean visible);
}
