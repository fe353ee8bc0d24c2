// Platform stand-in.
package kd.bos.mvc.form;

import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import kd.bos.entity.datamodel.IDataModel;
import kd.bos.form.FormShowParameter;
import kd.bos.form.IFormView;
import kd.bos.form.RefreshResultType;
import kd.bos.form.chart.PieChart;
import kd.bos.form.control.Control;
import kd.bos.form.control.Label;

public class MobileFormView extends HashMap<String, Object> implements IFormView, IDataModel {

	private final Map<String, Control> controls = new HashMap<>();
	public String message;
	public FormShowParameter shownForm;
	public String refreshResult;

	public MobileFormView(String formId) {
		ResourceBundle layout = ResourceBundle.getBundle(formId);
		for (String key : layout.keySet()) {
			String type = layout.getString(key);
			controls.put(key, "PieChart".equals(type) ? new PieChart(key)
					: "Label".equals(type) ? new Label(key) : new Control(key));
		}
	}

	public IDataModel getModel() {
		return this;
	}

	public Object getValue(String name) {
		return get(name);
	}

	/**
	 * Fires no propertyChanged to plugins, unlike the platform's model.
	 */
	public void setValue(String name, Object value) {
		put(name, value);
	}

	public Control getControl(String key) {
		return controls.get(key);
	}

	public void setVisible(Boolean visible, String... keys) {
		for (String key : keys) {
			controls.get(key).invisible = !visible;
		}
	}

	/**
	 * Does nothing here; the platform pushes the change to the client.
	 */
	public void updateView(String key) {
	}

	public void showMessage(String message) {
		this.message = message;
	}

	public void showForm(FormShowParameter parameter) {
		shownForm = parameter;
	}

	public void setRefreshResult(String text, int duration, RefreshResultType type) {
		refreshResult = type + " " + text;
	}
}
