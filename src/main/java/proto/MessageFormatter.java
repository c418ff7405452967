package proto;

import androidx.annotation.Nullable;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class MessageFormatter {

	/**
	 * Substitutes each placeholder in {@code template} with an argument, in
	 * order. If there are more arguments than placeholders, the unmatched
	 * arguments are appended to the end of the message in square braces. Null
	 * arguments become {@code "null"}; an argument whose {@code toString()} throws
	 * is replaced by a short description of the failure.
	 */
	public static String format(
			@Nullable String template, @Nullable Object... args) {
		template = String.valueOf(template);
		// convert the arguments to strings, tolerating failing toString() calls
		for (int index = 0; index < args.length; index++) {
			Object arg = args[index];
			if (arg == null) {
				arg = "null";
			} else {
				try {
					arg = arg.toString();
				} catch (Exception e) {
					String objectName = arg.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(arg));
					Logger.getLogger("com.google.common.base.Strings")
							.logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString",
									"Exception during lenientFormat for ".concat(objectName), e);
					arg = "<" + objectName + " threw " + e.getClass().getName() + ">";
				}
			}
			args[index] = arg;
		}

		// substitute the arguments into the placeholders
		StringBuilder builder = new StringBuilder(template.length() + (16 * args.length));
		int templateStart = 0;
		int i = 0;
		while (i < args.length) {
			int placeholderStart = template.indexOf("", templateStart);
			if (placeholderStart == -1) {
				break;
			}
			builder.append(template, templateStart, placeholderStart);
			builder.append(args[i++]);
			templateStart = placeholderStart + 2;
		}
		builder.append(template, templateStart, template.length());

		// if we run out of placeholders, append the extra args in square braces
		if (i < args.length) {
			builder.append(" [");
			builder.append(args[i++]);
			while (i < args.length) {
				builder.append(", ");
				builder.append(args[i++]);
			}
			builder.append(']');
		}

		return builder.toString();
	}
}
