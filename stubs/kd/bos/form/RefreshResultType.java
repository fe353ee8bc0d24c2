// Platform stand-in.
package kd.bos.form;

public enum RefreshResultType {
	Success
}
