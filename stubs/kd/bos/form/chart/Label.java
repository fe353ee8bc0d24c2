// Platform stand-in.
package kd.bos.form.chart;

public class Label {

	/**
	 * Each setter ignores its argument and keeps nothing, whereas the platform chart label applies
	 * these settings to the label it draws.
	 */
	public void setShow(boolean show) {
	}

	public void setPosition(Position position) {
	}

	public void setFormatter(String formatter) {
	}
}
