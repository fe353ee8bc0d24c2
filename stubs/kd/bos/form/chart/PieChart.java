// Platform stand-in.
package kd.bos.form.chart;

import kd.bos.form.control.Control;

public class PieChart extends Control {

	public PieSeries series = new PieSeries();

	public PieChart(String key) {
		super(key);
	}

	public void clearData() {
		series = new PieSeries();
	}

	/**
	 * Legend and tooltip calls are ignored in this stub, while the platform pie chart uses them to
	 * set what it shows.
	 */
	public void setShowLegend(boolean show) {
	}

	public void addTooltip(String name, Object value) {
	}

	public PieSeries createSeries(String name) {
		return series = new PieSeries();
	}
}
