/*
 * Wraps a FrameworkSessionImpl together with an untyped list of listeners that starts out empty.
 */
package compat;

import java.util.ArrayList;

public class SessionCompatWrapper {
	public final FrameworkSessionImpl impl;
	public final ArrayList<Object> listeners = new ArrayList<>();

	public SessionCompatWrapper(FrameworkSessionImpl impl) {
		this.impl = impl;
	}
}
