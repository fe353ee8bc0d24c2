// Platform stand-in.
package kd.bos.form;

import kd.bos.entity.datamodel.IDataModel;
import kd.bos.form.control.Control;

public interface IFormView {

	IDataModel getModel();

	Control getControl(String key);

	void setVisible(Boolean visible, String... keys);

	void updateView(String key);

	void showMessage(String message);

	void showForm(FormShowParameter parameter);
}
