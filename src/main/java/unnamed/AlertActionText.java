/*
 * Holds an alert action's label as literal text, a string resource id, or both, and turns it into
 * display text through the app context. Literal text wins over the id. Equality, hashing and
 * toString all cover both fields.
 */
package unnamed;

import android.content.Context;

import java.util.Objects;

// 类名 [AlertActionText]
// 方法名 [equals, hashCode, resolveText, toString]
// 访问修饰符 [public or package or protected, final]
public final class AlertActionText {
    public final CharSequence text;
    public final Integer textId;

    // Falls back to the string resource when no literal text was given.
    public final CharSequence resolveText() {
        CharSequence text = this.text;
        if (text != null) {
            return text;
        }
        // The constructor rejects the case where both values are null, so textId is set whenever
        // text is null, and unboxing it here cannot hit a null.
        Context context = AppGlobals.getAppContext();
        return context.getString(this.textId.intValue());
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof AlertActionText)) {
            return false;
        }
        AlertActionText other = (AlertActionText) object;
        if (!Objects.equals(this.text, other.text)) {
            return false;
        }
        if (!Objects.equals(this.textId, other.textId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Null fields count as 0, so text null and textId 5 give 0 * 31 + 5 = 5. This matches
        // equals, which compares the same two fields.
        return ((this.text == null ? 0 : this.text.hashCode()) * 31) + (this.textId == null ? 0 : this.textId.hashCode());
    }

    @Override
    public String toString() {
        return "AlertActionText(text=" + this.text + ", textId=" + this.textId + ')';
    }

    /**
     * With i = 1, num is kept and the text is dropped. With i = 2, only the text is kept. With i =
     * 3, both are dropped and the check below throws.
     */
    public AlertActionText(CharSequence charSequence, Integer num, int i) {
        // Bits of i mark arguments that take their default value.
        if ((i & 1) != 0) {
            charSequence = null;
        }
        if ((i & 2) != 0) {
            num = null;
        }
        this.text = charSequence;
        this.textId = num;
        // This is the only point where the invariant that resolveText relies on is enforced.
        if (!((charSequence != null) || (num != null))) {
            throw new IllegalArgumentException("At least one value should be non-null".toString());
        }
    }

    public AlertActionText() {
        this(null, null, 3);
    }
}
