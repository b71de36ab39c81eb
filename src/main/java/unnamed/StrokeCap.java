/*
 * Wraps an int stroke-cap code, and compares and hashes instances by that code alone.
 */
package unnamed;

public final class StrokeCap {
	public final int value;

	public StrokeCap(int value) {
		this.value = value;
	}

	@Override
	public final boolean equals(Object obj) {
		int i = this.value;
		if (obj instanceof StrokeCap) {
			return i == ((StrokeCap) obj).value;
		}
		return false;
	}

	@Override
	public final String toString() {
		return toStringImpl(this.value);
	}

	/**
	 * Maps 0 to Butt, 1 to Round and 2 to Square; any other code, such as 3 or -1, gives Unknown.
	 */
	public static String toStringImpl(int i) {
		boolean equals = i == 0;
		String str = "Butt";
		if (!equals) {
			if (i == 1) {
				return "Round";
			}
			if (i == 2) {
				return "Square";
			}
			return "Unknown";
		}
		return str;
	}

	@Override
	public final int hashCode() {
		return this.value;
	}
}
