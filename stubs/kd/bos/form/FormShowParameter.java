// Platform stand-in.
package kd.bos.form;

import java.util.Map;

public class FormShowParameter {

	public String formId;
	public Map<String, Object> customParams;

	public void setFormId(String formId) {
		this.formId = formId;
	}

	public void setCustomParams(Map<String, Object> customParams) {
		this.customParams = customParams;
	}

	/**
	 * Drops the callback; the platform keeps it.
	 */
	public void setCloseCallBack(CloseCallBack closeCallBack) {
	}
}
