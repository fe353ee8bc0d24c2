// Opens the home on the platform stand-in and prints what it shows.
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.form.chart.PieChart;
import kd.bos.form.control.Label;
import kd.bos.mvc.form.MobileFormView;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.scmc.mobsm.plugin.form.AppHomeNewPlugin;

/**
 * Runs the home page once for org 1 and prints the pie slices, the eight label counts, whether the
 * analysis card is visible, and what the tap, message and pull refresh left on the view.
 */
public class AppHomeExample {

	public static void main(String[] args) {
		// Rows go into the static query store, which every view and query in the same run reads.
		addOrgOne();
		AppHomeNewPlugin plugin = open(1L);
		MobileFormView view = (MobileFormView) plugin.getView();
		// The tap reaches only plugins that registered a click listener for this key; with none,
		// it does nothing.
		view.getControl("linktorfm").tap();
		plugin.pullRefresh(null);
		System.out.println("chart slices and counts, high value to lost: " + shown(view)
				+ "\nanalysis card shown: " + !view.getControl("afterbusinessflex").isInvisible()
				+ "\nopened: " + view.shownForm.formId + " " + view.shownForm.customParams
				+ "\nmessage: " + view.message + "\nrefresh: " + view.refreshResult);
	}

	/**
	 * Four rows for org 1 (the high-value label twice, new and lost once each), so grouping by
	 * label gives 2, 1 and 1 and every other label 0; the grant row lets org 1 view
	 * mobsm_customeranalysis.
	 */
	public static void addOrgOne() {
		for (String label : new String[]{"重要价值客户", "新客户", "重要价值客户", "流失客户"}) {
			QueryServiceHelper.insert("mobsm_custrfm", "org", 1L, "custlabel", label);
		}
		QueryServiceHelper.insert("perm_grant", "org", 1L, "form", "mobsm_customeranalysis", "item", "view");
	}

	public static AppHomeNewPlugin open(Long orgId) {
		MobileFormView view = new MobileFormView("mobsm_commonapp");
		AppHomeNewPlugin plugin = new AppHomeNewPlugin();
		// The view must be set before registerListener, since adding click listeners looks
		// controls up on it.
		plugin.setView(view);
		plugin.registerListener(null);
		// The org goes in before afterCreateNewData, which reads it; a null org makes it skip
		// building the home.
		view.setValue("org", orgId == null ? null : new DynamicObject("id", orgId));
		plugin.afterCreateNewData(null);
		return plugin;
	}

	public static String shown(MobileFormView view) {
		// Slice values come out in the order they were added, since the series keeps insertion
		// order.
		String shown = ((PieChart) view.getControl("custpropchart")).series.values().toString();
		for (String key : "highvalnum,wakeupnum,deepdignum,retainnum,potentialnum,newnum,generalkeepnum,losenum".split(",")) {
			shown += " " + ((Label) view.getControl(key)).text;
		}
		return shown;
	}
}
