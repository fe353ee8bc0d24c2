// Platform stand-in: grants are rows of perm_grant.
package kd.bos.servicehelper.permission;

import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;

public class PermissionServiceHelper {

	public static boolean checkPermission(Long orgId, String formId, String permItem) {
		return !QueryServiceHelper.query("perm_grant", "org", new QFilter[]{new QFilter("org", "=", orgId),
				new QFilter("form", "=", formId), new QFilter("item", "=", permItem)}).isEmpty();
	}
}
