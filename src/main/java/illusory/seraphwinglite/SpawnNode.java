/*
 * Pairs an Enemy with a float time; both fields are public.
 */
package illusory.seraphwinglite;

public class SpawnNode {

	
	public float time;
	public Enemy enemy;
	
	public SpawnNode(float time, Enemy enemy) {
		this.time = time;
		this.enemy = enemy;
	}
}
