/*
 * Supplies the eight customer-value labels in a fixed order, from high value to lost, a colour
 * list of the same length, and a setter for the text of a Label control on a view.
 */
package kd.scmc.mobsm.business.helper;

import java.util.Arrays;
import java.util.List;

import kd.bos.form.IFormView;
import kd.bos.form.control.Label;
import kd.scmc.mobsm.common.consts.custanalysis.CustomerLabelConst;

public class CustomerPropChartHelper {

	public static List<String> getCustLabelList() {
		return Arrays.asList(CustomerLabelConst.getHighValueCustomer(), CustomerLabelConst.getWakeUpCustomer(),
				CustomerLabelConst.getDeepDigCustomer(), CustomerLabelConst.getRetainCustomer(),
				CustomerLabelConst.getPotentialCustomer(), CustomerLabelConst.getNewCustomer(),
				CustomerLabelConst.getGeneralKeepCustomer(), CustomerLabelConst.getLoseCustomer());
	}

	public static List<String> getLabelColorList() {
		return Arrays.asList("#FF7B5C", "#FFB347", "#5B8FF9", "#9270CA", "#5AD8A6", "#6DC8EC", "#F6BD16", "#A0A7B2");
	}

	/**
	 * Fails if the control under key is not a Label.
	 */
	public static void setControlText(IFormView view, String key, String text) {
		((Label) view.getControl(key)).setText(text);
	}
}
