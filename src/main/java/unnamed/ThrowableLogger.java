/*
 * Formats a log message with its throwable and writes it at error or warning level. If an
 * UnknownHostException appears anywhere in the cause chain, the trace is replaced by a short
 * no-network note. Otherwise, the full stack trace is appended with tabs turned into four spaces
 * and each line indented by two. Example: message "fail" with an IOException thrown at a.b gives
 * "fail\n  java.io.IOException\n      at a.b\n".
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import java.net.UnknownHostException;

public final class ThrowableLogger
{
	public static String	formatException(String message, Throwable tr)
	{
		String	exception	= null;

		if(tr != null)
		{
			boolean	noNetwork	= false;
			Throwable	cause	= tr;

			while(cause != null)
			{
				if(cause instanceof UnknownHostException)
				{
					noNetwork	= true;
					break;
				}

				cause	= cause.getCause();
			}

			if(noNetwork)
			{
				exception = "UnknownHostException (no network)";
			}
			else
			{
				exception	= Log.getStackTraceString(tr).trim()
							  .replace("\t", "    ");
			}
		}

		// With no throwable, the message is returned unchanged, even if it is null.
		if(!TextUtils.isEmpty(exception))
		{
			// String.valueOf turns a null message into "null" once a trace is being appended.
			String	prefix	= String.valueOf(message);
			String	indented	= exception.replace("\n", "\n  ");

			message	= new StringBuilder(StringCapacity.of(indented, prefix.length() + 4))
				.append(prefix)
				.append("\n")
				.append("  ")
				.append(indented)
				.append('\n')
				.toString();
		}

		return message;
	}

	public static void	logError(String tag, String message, Throwable tr)
	{
		Log.e(tag, formatException(message, tr));
	}

	public static void	logWarning(String tag, String message, Throwable tr)
	{
		Log.w(tag, formatException(message, tr));
	}
}
