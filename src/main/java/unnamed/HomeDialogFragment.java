package unnamed;

import androidx.fragment.app.DialogFragment;

/**
 * The home screen's dialog, added by AddFragmentLambda (with the alert dialog style, no title)
 * whenever the home view model's dialogEvent fires.
 */
public final class HomeDialogFragment extends DialogFragment {
}
