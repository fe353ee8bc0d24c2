// Platform stand-in.
package kd.bos.dataentity.entity;

import java.util.HashMap;

public class DynamicObject extends HashMap<String, Object> {

	public DynamicObject(Object... namesAndValues) {
		for (int i = 0; i < namesAndValues.length; i += 2) {
			put((String) namesAndValues[i], namesAndValues[i + 1]);
		}
	}

	public Object getPkValue() {
		return get("id");
	}

	public Long getLong(String name) {
		return (Long) get(name);
	}

	public String getString(String name) {
		return (String) get(name);
	}
}
