/*
 * Passes each Android text-change callback on to optional listeners. onTextChanged also calls the
 * zk2 callback given at construction, after the change listener.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

public final class BindingTextWatcher implements TextWatcher {
    public final wa6.a afterListener = null;
    public final wa6.b beforeListener = null;
    public final wa6.c changeListener = null;
    public final zk2 textChangeCallback;

    public BindingTextWatcher(zk2 listener) {
        this.textChangeCallback = listener;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        // Each callback reads its field into a local first and calls it only when that local is
        // non-null.
        wa6.a after = this.afterListener;
        if (after != null) {
            after.a();
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        wa6.b before = this.beforeListener;
        if (before != null) {
            before.a();
        }
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        wa6.c change = this.changeListener;
        if (change != null) {
            change.a();
        }
        // A null callback passed to the constructor is simply skipped here, so text changes still
        // reach any other listener.
        zk2 listener = this.textChangeCallback;
        if (listener != null) {
            listener.a();
        }
    }
}
