/*
 * Holds one string given at construction and kept in a private field.
 */
package cc.melvodor.androidapp.event;

public class StringHolder {

	private String text;

	public StringHolder(String text) {
		this.text = text;
	}
}
