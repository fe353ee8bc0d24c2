/*
 * Gives each of the eight customer-value labels as localized text under resource ids
 * CustomerLabelConst_0 to CustomerLabelConst_7 in project scmc-mobsm-common, with the Chinese text
 * as the default.
 */
package kd.scmc.mobsm.common.consts.custanalysis;

import kd.bos.dataentity.resource.ResManager;

public class CustomerLabelConst {

	/**
	 * The index only forms the resource id, so each text keeps its own index; for example, index 5
	 * gives CustomerLabelConst_5 for the new-customer label.
	 */
	private static String load(String text, int index) {
		return ResManager.loadKDString(text, "CustomerLabelConst_" + index, "scmc-mobsm-common", new Object[0]);
	}

	public static String getHighValueCustomer() {
		return load("重要价值客户", 0);
	}

	public static String getWakeUpCustomer() {
		return load("重要唤回客户", 1);
	}

	public static String getDeepDigCustomer() {
		return load("重要深耕客户", 2);
	}

	public static String getRetainCustomer() {
		return load("重要挽留客户", 3);
	}

	public static String getPotentialCustomer() {
		return load("潜力客户", 4);
	}

	public static String getNewCustomer() {
		return load("新客户", 5);
	}

	public static String getGeneralKeepCustomer() {
		return load("一般维持客户", 6);
	}

	public static String getLoseCustomer() {
		return load("流失客户", 7);
	}
}
