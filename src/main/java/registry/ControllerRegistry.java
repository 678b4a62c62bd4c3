/*
 * Ordered list of connected controllers; duplicates are allowed. findByBinder returns the first
 * controller whose stub is that very binder object, or null. disconnect removes the controller
 * first and then tells its stub.
 */
package registry;

import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;

import session.ControllerDetails;

public class ControllerRegistry {
	public final List<ControllerDetails> controllers = new ArrayList<>();

	public void add(ControllerDetails controller) {
		controllers.add(controller);
	}

	public ControllerDetails findByBinder(IBinder binder) {
		for (ControllerDetails controller : controllers) {
			// Identity comparison: a different stub object for the same core never matches, and
			// neither does a controller with a null stub.
			if (controller.stub() == binder) {
				return controller;
			}
		}
		return null;
	}

	public void unregister(ControllerDetails controller) {
		// Removes only the first equal entry. Records compare by all their components, so an equal
		// copy counts as the same controller.
		controllers.remove(controller);
	}

	public void disconnect(ControllerDetails controller) {
		unregister(controller);
		// A controller with no stub throws NullPointerException here, after it has already been
		// removed.
		controller.stub().onDisconnected();
	}
}
