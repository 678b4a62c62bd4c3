/*
 * Checked exception that a queued-message target may throw while handling a message.
 */
package player;

public class PlayerError extends Exception {
}
