/*
 * Tracks a latest value and, when enabled at construction, a comma-joined text history of accepted
 * values that ValueFormatter.toValue parses into allValues. Only the constructors set enabled;
 * while it is false, both accumulate methods do nothing and this class sets only currentValue.
 */
package unnamed;

public final class AccumulatingValue {
    public Object allValues;
    public Object currentValue;
    public boolean enabled;
    public String joinedValues;

    public AccumulatingValue(Object value) {
        this.enabled = false;
        this.currentValue = value;
    }

    public final void accumulate(Object value) {
        if (this.enabled && value != null) {
            // Null values are skipped. If describe returns "2", joined "1" becomes "1,2" and
            // toValue receives "[1,2]", while currentValue keeps the raw value.
            this.joinedValues = this.joinedValues + "," + ValueFormatter.describe(value);
            this.allValues = ValueFormatter.toValue(StringBuilders.of("[").append(this.joinedValues).append("]").toString());
            this.currentValue = value;
        }
    }

    public final void accumulateString(String value) {
        if (this.enabled) {
            // An empty string leaves every field unchanged; a null string throws here when
            // enabled.
            if (value.length() <= 0) {
                return;
            }
            // Drop a single trailing separator.
            if (value.endsWith(",")) {
                value = value.substring(0, value.length() - 1);
            }
            // With joined "1" and value "2,3,", the comma is stripped and joined becomes "1,2,3".
            // allValues parses that text without brackets, and currentValue parses "2,3".
            String joined = this.joinedValues == null ? value : this.joinedValues + "," + value;
            this.joinedValues = joined;
            this.allValues = ValueFormatter.toValue(joined);
            this.currentValue = ValueFormatter.toValue(value);
        }
    }

    @Override
    public final String toString() {
        return StringBuilders.of("Now:").append(this.currentValue).append(", All:").append(this.allValues).toString();
    }

    public AccumulatingValue(Object value, boolean enabled) {
        this.enabled = enabled;
        if (enabled) {
            this.joinedValues = ValueFormatter.describe(value);
            this.allValues = value;
        }
        this.currentValue = value;
    }

    public AccumulatingValue(String value, boolean enabled) {
        this.enabled = enabled;
        if (enabled) {
            // An empty string returns here, so currentValue stays null.
            if (value.length() <= 0) {
                return;
            }
            if (value.endsWith(",")) {
                value = value.substring(0, value.length() - 1);
            }
            this.joinedValues = value;
            this.allValues = ValueFormatter.toValue(value);
        }
        this.currentValue = value;
    }
}
