/*
 * Immutable description of a connected controller; equality uses all of its components.
 */
package session;

import android.os.Bundle;

import compat.RemoteUser;

public record ControllerDetails(RemoteUser user, int libraryVersion, int interfaceVersion, boolean trusted, ControllerStub stub, Bundle hints) {
}
