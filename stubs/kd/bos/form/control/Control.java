// Platform stand-in.
package kd.bos.form.control;

import java.util.ArrayList;
import java.util.EventObject;
import java.util.List;

import kd.bos.form.plugin.AbstractFormPlugin;

public class Control {

	private final String key;
	public boolean invisible;
	public final List<AbstractFormPlugin> clickListeners = new ArrayList<>();

	public Control(String key) {
		this.key = key;
	}

	public String getKey() {
		return key;
	}

	public boolean isInvisible() {
		return invisible;
	}

	public void tap() {
		for (AbstractFormPlugin plugin : clickListeners) {
			plugin.click(new EventObject(this));
		}
	}
}
