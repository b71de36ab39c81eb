package unnamed;
import androidx.emoji2.viewsintegration.EmojiTextWatcher;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;

/**
 * Which constructor ran decides what the two fields hold. Each method casts them to the one shape
 * it needs, so calling a method on an instance built for a different shape throws
 * ClassCastException.
 */
public final class EditTextEmojiHelper implements ValueProvider {

    public final Object mTextView;
    public final Object mHelper;

    public EditTextEmojiHelper(Object first, Object second) {
        mTextView = first;
        mHelper = second;
    }

    /**
     * @param editText The {@link EditText} instance, cannot be {@code null}
     */
    public EditTextEmojiHelper(EditText editText) {
        this.mTextView = editText;
        this.mHelper = new EmojiEditTextHelper2(editText);
    }

    /**
     * The helper here is an identity-based set, so membership uses == rather than equals().
     */
    public EditTextEmojiHelper(LocalDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        mTextView = database;
        Set set = Collections.newSetFromMap(new IdentityHashMap<>());
        Intrinsics.checkNotNullExpressionValue(set, "newSetFromMap(IdentityHashMap())");
        mHelper = set;
    }

    @Override
    public final Object get() {
        // Only mTextView is resolved now. mHelper is handed over wrapped by
        // DoubleCheckFactory.lazy instead of being called here.
        Object dependency = ((ValueProvider) this.mTextView).get();
        LazyValue lazyValue = DoubleCheckFactory.lazy((ValueProvider) mHelper);
        return new DependencyHolder((ComponentDependency) dependency, lazyValue);
    }

    /**
     * @param enabled Set to {@code false} to disable EmojiCompat interactions for the EditText.
     *                {@code true} is the default value.
     */
    public final void setEmojiEnabled(boolean enabled) {
        EmojiTextWatcher textWatcher = ((EmojiEditTextHelper2) mHelper).helper.textWatcher;
        // Setting the current value again does nothing, so the callback is not removed twice and
        // the text is not reprocessed.
        if (textWatcher.enabled != enabled) {
            if (textWatcher.initCallback != null) {
                androidx.emoji2.text.b emojiCompat = androidx.emoji2.text.b.a();
                EmojiTextWatcher.InitCallback initCallback = textWatcher.initCallback;
                Objects.requireNonNull(emojiCompat);
                Preconditions.checkNotNull(initCallback, "initCallback cannot be null");
                ((ReadWriteLock) emojiCompat.a).writeLock().lock();
                try {
                    emojiCompat.b.remove(initCallback);
                } finally {
                    ((ReadWriteLock) emojiCompat.a).writeLock().unlock();
                }
            }
            textWatcher.enabled = enabled;
            // Only enabling reprocesses the existing text; disabling just clears the flag.
            if (enabled) {
                EmojiTextWatcher.processTextOnEnablingEvent(textWatcher.editText, androidx.emoji2.text.b.a().b());
            }
        }
    }

    /**
     * Wraps the given <code>inputConnection</code> to apply emoji compatibility functionality.
     *
     * @param inputConnection InputConnection instance to be wrapped, can be {@code null}
     * @param outAttrs   EditorInfo passed to the wrapper
     * @return wrapped InputConnection, or {@code null} if the given one is {@code null}
     */
    public final InputConnection wrapInputConnection(
            InputConnection inputConnection,
            EditorInfo outAttrs) {
        EmojiEditTextHelper2 helper = (EmojiEditTextHelper2) this.mHelper;
        Objects.requireNonNull(helper);
        // A null connection is returned as null.
        if (inputConnection == null) {
            inputConnection = null;
        } else {
            EmojiEditTextHelper2.HelperInternal internal = helper.helper;
            Objects.requireNonNull(internal);
            // A connection that is already wrapped is returned as is, so wrappers never nest.
            if (!(inputConnection instanceof EmojiAwareInputConnection)) {
                inputConnection = new EmojiAwareInputConnection(internal.editText, inputConnection, outAttrs);
            }
        }
        return inputConnection;
    }

    /**
     * Wraps the given {@link KeyListener} to apply emoji compatibility on the {@link EditText}.
     *
     * @param keyListener KeyListener instance to be wrapped, can be {@code null}
     * @return wrapped KeyListener instance if the keyListener is not a {@code
     * NumberKeyListener} instance. If the given keyListener is {@code NumberKeyListener}
     * instance itself or {@code null}, returns directly the given instance.
     */
    public final KeyListener wrapKeyListener(KeyListener keyListener) {
        if (!(keyListener instanceof NumberKeyListener)) {
            Objects.requireNonNull(((EmojiEditTextHelper2) mHelper).helper);
            // Listeners that are already wrapped pass through unchanged, and so do null and
            // NumberKeyListener instances.
            if (!(keyListener instanceof EmojiAwareKeyListener)) {
                if (keyListener == null) {
                    keyListener = null;
                } else if (!(keyListener instanceof NumberKeyListener)) {
                    keyListener = new EmojiAwareKeyListener(keyListener);
                }
            }
        }
        return keyListener;
    }

    public final void applyAttributes(final AttributeSet attrs, final int defStyleAttr) {
        Context context = ((EditText) mTextView).getContext();
        final TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.textView, defStyleAttr, 0);
        boolean enabled;
        try {
            int index = 14;
            // If the attribute is absent, emoji support stays enabled.
            enabled = a.hasValue(index) ? a.getBoolean(index, true) : true;
        } finally {
            // Recycling in finally returns the TypedArray even if reading it throws; the setter
            // runs only after that.
            a.recycle();
        }
        setEmojiEnabled(enabled);
    }
}
