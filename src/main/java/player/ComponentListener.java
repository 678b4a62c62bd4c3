/*
 * Links internal component callbacks back to the PlayerImpl they belong to.
 */
package player;

public class ComponentListener {
	public final PlayerImpl player;

	public ComponentListener(PlayerImpl player) {
		this.player = player;
	}
}
