/*
 * Holds one boolean in a public field that callers may read and change.
 */
package cc.melvodor.androidapp.event;

public class FlagHolder {

	public boolean flag;

	public FlagHolder(boolean flag) {
		this.flag = flag;
	}
}
