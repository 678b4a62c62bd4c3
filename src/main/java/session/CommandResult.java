/*
 * Result of a custom command: a result code and a shared empty extras Bundle.
 */
package session;

import android.os.Bundle;

public class CommandResult {
	public final int resultCode;
	public final Bundle extras = Bundle.EMPTY;

	public CommandResult(int resultCode) {
		this.resultCode = resultCode;
	}
}
