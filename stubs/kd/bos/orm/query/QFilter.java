// Platform stand-in.
package kd.bos.orm.query;

import java.util.Objects;

import kd.bos.dataentity.entity.DynamicObject;

public class QFilter {

	private final String field;
	private final Object value;

	/**
	 * Ignores cp; always tests equality.
	 */
	public QFilter(String field, String cp, Object value) {
		this.field = field;
		this.value = value;
	}

	public boolean test(DynamicObject row) {
		return Objects.equals(row.get(field), value);
	}
}
