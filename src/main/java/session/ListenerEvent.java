/*
 * Listener event payload: a reason value and the event kind it belongs to.
 */
package session;

public record ListenerEvent(int value, int kind) {
}
