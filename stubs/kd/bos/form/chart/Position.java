// Platform stand-in.
package kd.bos.form.chart;

public enum Position {
	inside
}
