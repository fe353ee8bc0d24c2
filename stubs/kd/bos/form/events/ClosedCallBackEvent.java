// Platform stand-in.
package kd.bos.form.events;

public class ClosedCallBackEvent {
}
