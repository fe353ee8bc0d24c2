/*
 * Drives the home page plugin through opening, org changes, pull refresh, taps and the close
 * callback, and checks the chart, the counts, card visibility, the message and the opened forms.
 * Org 1 has four customer rows and a grant. Orgs 3, 5 and 6 have grants and a card selection but
 * no customer rows, and org 4 has neither.
 */
import static org.junit.Assert.assertEquals;

import java.time.LocalDate;

import org.junit.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.datamodel.events.PropertyChangedArgs;
import kd.bos.form.events.ClosedCallBackEvent;
import kd.bos.mvc.form.MobileFormView;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.scmc.mobsm.plugin.form.AppHomeNewPlugin;

public class AppHomeNewPluginTest {

	/**
	 * All eight slices and all eight counts are zero.
	 */
	private static final String NONE = "[0, 0, 0, 0, 0, 0, 0, 0] 0 0 0 0 0 0 0 0";
	private AppHomeNewPlugin plugin;
	private MobileFormView view;

	static {
		AppHomeExample.addOrgOne();
		for (long org : new long[]{3, 5, 6}) {
			QueryServiceHelper.insert("perm_grant", "org", org, "form", "mobsm_customeranalysis", "item", "view");
			QueryServiceHelper.insert("msmob_homecard", "billkey", "mobsm_commonapp", "org", org, "card",
					org == 5 ? "todoflex" : "afterbusinessflex");
		}
	}

	private void open(Long orgId) {
		plugin = AppHomeExample.open(orgId);
		view = (MobileFormView) plugin.getView();
	}

	/**
	 * The view's setValue fires no event, so propertyChanged is called by hand with the same
	 * value.
	 */
	private void changeOrg(Long orgId) {
		DynamicObject org = orgId == null ? null : new DynamicObject("id", orgId);
		view.setValue("org", org);
		plugin.propertyChanged(new PropertyChangedArgs("org", org));
	}

	private boolean cardShown() {
		return !view.getControl("afterbusinessflex").isInvisible();
	}

	/**
	 * Returns the form id followed by its org parameter, such as mobsm_customeranalysis1, or null
	 * when the tap opened nothing.
	 */
	private String opened(String key) {
		view.getControl(key).tap();
		return view.shownForm == null ? null : view.shownForm.formId + view.shownForm.customParams.get("org");
	}

	@Test
	public void openShowsChartCountsAndToDoDates() {
		open(1L);
		assertEquals("[2, 0, 0, 0, 0, 1, 0, 1] 2 0 0 0 0 1 0 1", AppHomeExample.shown(view));
		// The expected range runs from midnight three months back to 23:59:59.000 today, formatted
		// as date, time and milliseconds.
		assertEquals(LocalDate.now().minusMonths(3) + " 00:00:00.000 " + LocalDate.now() + " 23:59:59.000", String.format(
				"%tF %<tT.%<tL %tF %<tT.%<tL", view.getValue("todobusiness_startdate"), view.getValue("todobusiness_enddate")));
	}

	@Test
	public void changingOrgFollowsRowsGrantAndCardSelection() {
		open(1L);
		changeOrg(3L);
		assertEquals("当前方案与所选销售组织对应的数据为空。", view.message);
		assertEquals(NONE, AppHomeExample.shown(view));
		String shown = "";
		// Org 4 has neither a grant nor card rows, and org 5's selection leaves the card out; both
		// expect it hidden.
		for (Long org : new Long[]{null, 1L, 4L, 5L, 6L}) {
			changeOrg(org);
			shown += cardShown() + " ";
		}
		assertEquals("false true false false true ", shown);
	}

	@Test
	public void pullRefreshBuildsHomeAgain() {
		open(1L);
		// Hiding the card first lets the test show that the refresh built it again.
		view.setVisible(false, "afterbusinessflex");
		plugin.pullRefresh(null);
		assertEquals(true, cardShown());
		assertEquals("Success 刷新成功", view.refreshResult);
	}

	@Test
	public void cardButtonsOpenPagesWithOrg() {
		open(1L);
		assertEquals("mobsm_customeranalysis1", opened("linktorfmflex"));
		assertEquals("mobsm_returnapply_list1", opened("submitreturnapplyflex"));
		open(null);
		// With no org, tapping linktorfm opens nothing.
		assertEquals(null, opened("linktorfm"));
	}

	@Test
	public void menuItemOpensListWithoutOrg() {
		open(null);
		// The list opens with no org parameter; the null comes from the empty map.
		assertEquals("mobsm_delivernotice_listnull", opened("mobsm_delivernotice_list"));
	}

	@Test
	public void closedCallBackFillsChartForCurrentOrg() {
		open(1L);
		// Sets org 3 without calling propertyChanged, so only closedCallBack sees the new org; org
		// 3 has no customer rows, so everything reads zero.
		view.setValue("org", new DynamicObject("id", 3L));
		plugin.closedCallBack(new ClosedCallBackEvent());
		assertEquals(NONE, AppHomeExample.shown(view));
	}
}
