package vision.logging;

import n.q0_2;

public final class Placeholder {
	public final boolean equals(@q0_2 Object other) {
		throw null;
	}

	public final int hashCode() {
		throw null;
	}
}
