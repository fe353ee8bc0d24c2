// Platform stand-in.
package kd.bos.form.control;

public class Label extends Control {

	public String text;

	public Label(String key) {
		super(key);
	}

	public void setText(String text) {
		this.text = text;
	}
}
