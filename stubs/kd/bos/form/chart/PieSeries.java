// Platform stand-in.
package kd.bos.form.chart;

import java.util.LinkedHashMap;

public class PieSeries extends LinkedHashMap<String, Number> {

	/**
	 * Colour is dropped.
	 */
	public void addData(String name, Number value, String color) {
		put(name, value);
	}

	public void setRadius(String inner, String outer) {
	}

	public void setLabel(Label label) {
	}
}
