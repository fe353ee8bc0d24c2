// Platform stand-in.
package kd.bos.servicehelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;

public class QueryServiceHelper {

	private static final Map<String, List<DynamicObject>> ROWS = new HashMap<>();

	public static void insert(String entityName, Object... namesAndValues) {
		ROWS.computeIfAbsent(entityName, k -> new ArrayList<>()).add(new DynamicObject(namesAndValues));
	}

	/**
	 * Returns whole rows; selectFields is ignored.
	 */
	public static List<DynamicObject> query(String entityName, String selectFields, QFilter[] filters) {
		List<DynamicObject> rows = new ArrayList<>(ROWS.getOrDefault(entityName, new ArrayList<>()));
		for (QFilter filter : filters) {
			rows.removeIf(row -> !filter.test(row));
		}
		return rows;
	}
}
