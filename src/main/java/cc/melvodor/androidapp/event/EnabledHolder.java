/*
 * Holds one boolean given at construction and kept in a private field.
 */
package cc.melvodor.androidapp.event;

public class EnabledHolder {

	private boolean enabled;

	public EnabledHolder(boolean enabled) {
		this.enabled = enabled;
	}
}
