/*
 * Counts a sales org's customer-value rows per label, for the home chart.
 */
package kd.scmc.mobsm.plugin.form.dataanalysis.customervalue;

import java.util.HashMap;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;

public class CustomerValueHomeData {

	/**
	 * Rebuilt on each call and holds only labels that occur; for example, org 1's test rows give
	 * the high-value label 2, new 1 and lost 1.
	 */
	public Map<String, Integer> custLabelNumMap;

	public boolean getRfmSumData(Long saleOrgId) {
		custLabelNumMap = new HashMap<>();
		for (DynamicObject row : QueryServiceHelper.query("mobsm_custrfm", "org,customer,custlabel",
				new QFilter[]{new QFilter("org", "=", saleOrgId)})) {
			custLabelNumMap.merge(row.getString("custlabel"), 1, Integer::sum);
		}
		// False when the org has no rows, which leaves the map empty.
		return !custLabelNumMap.isEmpty();
	}
}
