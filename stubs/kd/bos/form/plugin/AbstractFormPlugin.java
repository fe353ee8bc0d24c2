// Platform stand-in.
package kd.bos.form.plugin;

import java.util.EventObject;

import kd.bos.entity.datamodel.IDataModel;
import kd.bos.entity.datamodel.events.PropertyChangedArgs;
import kd.bos.form.IFormView;
import kd.bos.form.events.ClosedCallBackEvent;

public class AbstractFormPlugin {

	private IFormView view;

	public void setView(IFormView view) {
		this.view = view;
	}

	public IFormView getView() {
		return view;
	}

	public IDataModel getModel() {
		return view.getModel();
	}

	public void addClickListeners(String... keys) {
		for (String key : keys) {
			view.getControl(key).clickListeners.add(this);
		}
	}

	public void registerListener(EventObject e) {
	}

	public void afterCreateNewData(EventObject e) {
	}

	public void propertyChanged(PropertyChangedArgs e) {
	}

	public void click(EventObject evt) {
	}

	public void closedCallBack(ClosedCallBackEvent e) {
	}

	public void pullRefresh(EventObject e) {
	}
}
