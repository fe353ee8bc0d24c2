/*
 * Checks whether the form's current org holds the view grant on mobsm_customeranalysis.
 */
package kd.scmc.mobsm.common.design.hompage.region;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.form.IFormView;
import kd.bos.servicehelper.permission.PermissionServiceHelper;

public class MobsmDatAnalysisRegion {

	private final IFormView view;

	public MobsmDatAnalysisRegion(IFormView view) {
		this.view = view;
	}

	/**
	 * Returns false when no org is set, without asking the permission service; otherwise the org's
	 * id selects the grant.
	 */
	public boolean singleCheckPermission() {
		DynamicObject org = (DynamicObject) view.getModel().getValue("org");
		return org != null && PermissionServiceHelper.checkPermission(org.getLong("id"), "mobsm_customeranalysis", "view");
	}
}
