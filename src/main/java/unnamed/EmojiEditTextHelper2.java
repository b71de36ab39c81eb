/*
 * Attaches emoji text handling to an EditText. The constructor rejects a null EditText. The nested
 * installer then registers a text watcher and swaps in a shared editable factory, so the target
 * field is changed as soon as this object is built.
 */
package unnamed;

import android.widget.EditText;

public final class EmojiEditTextHelper2 {
    
    /**
     * Keeps the installer, and with it the watcher that was attached.
     */
    public final TextWatcherInstaller helper;

    /**
     * @param editText The EditText instance
     */
    public EmojiEditTextHelper2(EditText editText) {
        Preconditions.checkNotNull(editText, "editText cannot be null");
        helper = new TextWatcherInstaller(editText);

    }

    public static final class TextWatcherInstaller extends EmojiHelperBase {
        
        public final EditText editText;
        public final EmojiTextViewHelperState watcher;

        public TextWatcherInstaller(EditText editText) {
            this.editText = editText;
            watcher = new EmojiTextViewHelperState(editText);
            editText.addTextChangedListener(watcher);
            // Lazily creates the shared editable factory
            if (DynamicEditableFactory.instance == null) {
                synchronized (DynamicEditableFactory.LOCK) {
                    if (DynamicEditableFactory.instance == null) {
                        DynamicEditableFactory.instance = new DynamicEditableFactory();
                    }
                }
            }
            editText.setEditableFactory(DynamicEditableFactory.instance);
        }
    }

    /**
     * Empty base type for the installer.
     */
    public static class EmojiHelperBase {

    }
}
