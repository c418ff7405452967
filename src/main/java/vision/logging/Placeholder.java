/*
 * Final class whose only members override equals and hashCode.
 */
package vision.logging;

import androidx.annotation.Nullable;

public final class Placeholder {
	public final boolean equals(@Nullable Object other) {
		throw null;
	}

	public final int hashCode() {
		throw null;
	}
}
