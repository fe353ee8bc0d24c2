// Platform stand-in.
package kd.bos.entity.datamodel;

public interface IDataModel {

	Object getValue(String name);

	void setValue(String name, Object value);
}
