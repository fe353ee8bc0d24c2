/*
 * Opens another form from a view: the form id, custom parameters and close callback go into one
 * FormShowParameter, which the view then shows.
 */
package kd.scmc.mobsm.common.utils;

import java.util.Map;

import kd.bos.form.CloseCallBack;
import kd.bos.form.FormShowParameter;
import kd.bos.form.IFormView;

public class PageUtils {

	public static void openFormPage(IFormView view, String formId, Map<String, Object> customParams,
			CloseCallBack closeCallBack) {
		FormShowParameter parameter = new FormShowParameter();
		parameter.setFormId(formId);
		parameter.setCustomParams(customParams);
		parameter.setCloseCallBack(closeCallBack);
		view.showForm(parameter);
	}
}
