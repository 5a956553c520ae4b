/*
 * Base for loggers in which every shortcut funnels into the final log method with a numeric level,
 * an optional throwable and a printf-style message. The fixed levels are v 2, d 3, i 4, w 5, and e
 * and logWrapper 6. log consumes this thread's tag, checks isLoggable, formats, appends any stack
 * trace, and passes the result to the subclass's write.
 */
package app.log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Arrays;

import app.http2.HttpException2;

public abstract class AbstractLogger {

	// Tag for the next log call on this thread only.
	public final ThreadLocal tagHolder = new ThreadLocal();

	public void logAt(int level, String message, Object... args) {
		log(level, null, message, args);
	}

	public void log(int level, Throwable throwable) {
		log(level, throwable, null);
	}

	public void v(String message, Object... args) {
		log(2, null, message, args);
	}

	public void logAt(int level, Throwable throwable, String message, Object... args) {
		log(level, throwable, message, args);
	}

	public void i(String message, Object... args) {
		log(4, null, message, args);
	}

	public void d(String message, Object... args) {
		log(3, null, message, args);
	}

	public void logWrapper(HttpException2 throwable) {
		log(6, throwable, null);
	}

	public void e(String str, Object... args) {
		log(6, null, str, args);
	}

	public void e(Throwable th, String str, Object... args) {
		log(6, th, str, args);
	}

	public void d(Exception exception, String message, Object... objArr) {
		log(3, exception, message, objArr);
	}

	public void w(String message, Object... args) {
		log(5, null, message, args);
	}

	public void w(Throwable th, String str, Object... objArr) {
		log(5, th, str, objArr);
	}

	/**
	 * The default accepts every level; an override can filter here, and log checks it before doing
	 * any formatting.
	 */
	public boolean isLoggable(int level) {
		return true;
	}

	public abstract void write(int level, String tag, String message, Throwable throwable);

	/**
	 * Example: message "%d items" with args {3} reaches write as "3 items"; if a throwable is also
	 * given, write gets "3 items", a newline, then the stack trace.
	 */
	public final void log(int level, Throwable throwable, String message, Object... args) {
		String tag, message2;
		ThreadLocal threadLocal = tagHolder;
		tag = (String) threadLocal.get();
		if (tag != null) {
			// The tag is cleared before the loggable check, so even a suppressed call uses it up
			// and it cannot attach to a later call.
			threadLocal.remove();
		}
		if (isLoggable(level)) {
			// Null and empty messages are treated alike and fall to the throwable-only branch.
			if (message != null && message.length() != 0) {
				// With no args the message is used verbatim, so percent signs in it are never read
				// as format specifiers.
				if (args.length != 0) {
					Object[] args2 = Arrays.copyOf(args, args.length);
					message = String.format(message, Arrays.copyOf(args2, args2.length));
				}
				if (throwable != null) {
					message2 = String.valueOf(message);
					StringWriter sw = new StringWriter(256);
					PrintWriter pw = new PrintWriter(sw, false);
					throwable.printStackTrace(pw);
					pw.flush();
					String sw2 = sw.toString();
					message = message2 + "\n" + sw2;
				}
			} else {
				// With neither a message nor a throwable, nothing is written.
				if (throwable == null) {
					return;
				}
				StringWriter sw = new StringWriter(256);
				PrintWriter pw = new PrintWriter(sw, false);
				throwable.printStackTrace(pw);
				pw.flush();
				message2 = sw.toString();
				message = message2;
			}
			// write still gets the throwable object even though its trace is already part of
			// message.
			write(level, tag, message, throwable);
		}
	}
}
