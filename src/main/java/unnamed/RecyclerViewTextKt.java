/*
 * Appends view.A() to builder and returns the builder's whole text, not only what was appended.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerViewTextKt
{
	public static String appendTo(RecyclerView view, StringBuilder builder)
	{
		builder.append(view.A());

		return builder.toString();
	}
}
