/*
 * Wraps a ControllerCallback so it can be registered with an ExtraSession.
 */
package compat;

import session.ControllerCallback;

public record ExtraCallbackStub(ControllerCallback callback) {
}
