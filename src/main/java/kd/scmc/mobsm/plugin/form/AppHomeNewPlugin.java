/*
 * Drives a mobile sales home page. It fills a customer-value pie chart and its per-label count
 * cards for the selected organization, and routes clicks to an analysis form or to to-do list
 * forms. The chart is rebuilt after new data is created, when the "org" field changes, on refresh
 * and after a child form closes. Each rebuild calls getRfmSumData first, because the chart and
 * cards then read the custLabelNumMap field it fills. When there is no organization, no
 * permission, or the card is not shown, the "afterbusinessflex" card is hidden instead.
 */
package kd.scmc.mobsm.plugin.form;

import java.util.Calendar;
import java.util.Date;
import java.util.EventObject;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.datamodel.IDataModel;
import kd.bos.entity.datamodel.events.PropertyChangedArgs;
import kd.bos.form.IFormView;
import kd.bos.form.RefreshResultType;
import kd.bos.form.chart.Label;
import kd.bos.form.chart.PieChart;
import kd.bos.form.chart.PieSeries;
import kd.bos.form.chart.Position;
import kd.bos.form.control.Control;
import kd.bos.form.events.ClosedCallBackEvent;
import kd.bos.mvc.form.MobileFormView;
import kd.scmc.mobsm.business.helper.CustomerPropChartHelper;
import kd.scmc.mobsm.common.consts.custanalysis.CustomerLabelConst;
import kd.scmc.mobsm.common.design.hompage.handle.MobsmHomePageBuilder;
import kd.scmc.mobsm.common.design.hompage.region.MobsmDatAnalysisRegion;
import kd.scmc.mobsm.common.utils.PageUtils;
import kd.scmc.mobsm.plugin.form.dataanalysis.customervalue.CustomerValueHomeData;
import kd.scmc.msmob.common.design.homepage.handle.HomePageBuilder;
import kd.scmc.msmob.plugin.tpl.basetpl.home.AbstractMobAppHomeBaseTplPlugin;
import kd.scmc.msmob.pojo.CardData;

public class AppHomeNewPlugin extends AbstractMobAppHomeBaseTplPlugin {

	/**
	 * 客户标签集合
	 */
	private List<String> custLabelList = CustomerPropChartHelper.getCustLabelList();

	/**
	 * 客户数量缓存Map
	 */
	private Map<String, Integer> custLabelNumMap;

	/**
	 * 首页数据类
	 */
	private CustomerValueHomeData customerValueHomeData = new CustomerValueHomeData();
	/**
	 * Control keys registered for clicks in registerListener; each key is handled by a case in
	 * click, and any other key is ignored there.
	 */
	public static String[] button = new String[]{"linktorfm", "linktorfmlab", "linktorfmflex", "submitdelivernoticeflex",
			"submitreturnapplyflex", "submitsaleorderflex"};

	@Override
	public void registerListener(EventObject e) {
		super.registerListener(e);
		// 菜单项点击监听
		AppHomeClick.addMenuItemClickListener(this);
		addClickListeners(button);
	}

	/**
	 * 初始化权限对象信息
	 */
	public void initEntityPermItem() {
	}

	/**
	 * check权限
	 */
	public Map<String, Boolean> checkPermission(Long org) {
		// Capacity 0 and never filled, so callers get an empty permission map for any org.
		Map<String, Boolean> map = new HashMap<>(0);
		return map;
	}


	/**
	 * 新建数据后，按当前组织刷新客户分析饼图
	 */
	@Override
	public void afterCreateNewData(EventObject e) {
		super.afterCreateNewData(e);
		setCustomerPropChartWithOrg();
	}

	/**
	 * 根据当前组织设置客户分析饼图
	 */
	private void setCustomerPropChartWithOrg() {
		DynamicObject org = (DynamicObject) this.getModel().getValue("org");
		// orgId stays null when no organization is selected, and setCustomerPropChart then hides
		// the card.
		Long orgId = null;
		if (org != null) {
			orgId = org.getLong("id");
		}
		setCustomerPropChart(orgId);
	}

	public void refreshData() {
		DynamicObject org = (DynamicObject) this.getModel().getValue("org");

		// Without an organization the page is not rebuilt, but the success message below is still
		// shown for 3000 ms.
		if (org != null) {
			Long orgId = (Long) org.getPkValue();
			buildHomePage(orgId);

			// 客户分析饼图
			setCustomerPropChart(orgId);

		}

		// 添加成功提示
		((MobileFormView) this.getView()).setRefreshResult(
				ResManager.loadKDString("刷新成功", "AppHomeNewPlugin_refreshData_0", "scmc-mobsm-form", new Object[0]), 3000,
				RefreshResultType.Success);
	}

	/**
	 * Sets a three-month window. At 10:20 on 15 May, the end is 15 May 23:59:59.000 and the start
	 * is 15 Feb 00:00:00.000.
	 */
	public void setAgEndBusinessDate() {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(new Date());
		calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), 23,
				59, 59);// 当天23:59:59
		calendar.set(Calendar.MILLISECOND, 0);// 毫秒至为0
		Date endDate = calendar.getTime();// 获取当天结束时间

		// Reuses the same calendar; endDate is unaffected because getTime returned a separate Date
		// object.
		calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), 0,
				0, 0);// 0--0-0
		calendar.set(Calendar.MILLISECOND, 0);// 毫秒至为0
		// Calendar clamps the day when the target month is shorter, so 31 May becomes 28 or 29
		// Feb.
		calendar.add(Calendar.MONTH, -3);
		Date startDate = calendar.getTime();// 获取三个月前时间
		this.getModel().setValue("todobusiness_startdate", startDate);
		this.getModel().setValue("todobusiness_enddate", endDate);
	}

	public void setToDoBusinessCard(Long orgId) {
	}

	protected HomePageBuilder getHomePageBuilder() {
		return new MobsmHomePageBuilder(this.getView());
	}

	@Override
	public void closedCallBack(ClosedCallBackEvent closedCallBackEvent) {
		super.closedCallBack(closedCallBackEvent);
		// After any child form closes, the chart is rebuilt from the organization currently in the
		// model.
		setCustomerPropChartWithOrg();
	}

	/**
	 * 设置饼图
	 */
	private void setCustomerPropChart(Long orgId) {
		if (orgId == null) {
			this.getView().setVisible(Boolean.FALSE, new String[]{"afterbusinessflex"});
			return;
		}

		MobsmDatAnalysisRegion mobsmDatAnalysisRegion = new MobsmDatAnalysisRegion(this.getView());
		boolean permResult = mobsmDatAnalysisRegion.singleCheckPermission();

		// The card is filled only when it is both shown and selected for this org and the
		// data-analysis permission check passes; otherwise it is hidden.
		if (isPresent(orgId) && permResult) {
			this.getView().setVisible(Boolean.TRUE, new String[]{"afterbusinessflex"});
			// Must run before the chart is built, since it assigns custLabelNumMap, which is read
			// below.
			getRfmSumData(orgId);

			Control pieChartAp = this.getView().getControl("custpropchart");

			PieChart pieChart = null;
			// If the control is not a PieChart, the method returns with the card visible but the
			// chart and counts not updated.
			if (pieChartAp instanceof PieChart) {
				pieChart = (PieChart) pieChartAp;
			}

			if (pieChart == null) {
				return;
			}
			// Clears earlier series so repeated rebuilds do not stack data.
			pieChart.clearData();

			// 隐藏图例
			pieChart.setShowLegend(false);

			pieChart.addTooltip("trigger", "item");
			pieChart.addTooltip("triggerOn", "click");

			PieSeries series = pieChart.createSeries("");
			List<String> labelColorList = CustomerPropChartHelper.getLabelColorList();
			// 添加饼图数据
			for (int i = 0; i < custLabelList.size(); i++) {
				String custLabel = custLabelList.get(i);
				// Colors are matched to labels by index, so labelColorList needs at least as many
				// entries as custLabelList. A label missing from the map is charted as 0.
				series.addData(custLabel, custLabelNumMap.getOrDefault(custLabel, 0), labelColorList.get(i));
			}
			// 设置卡片中的值
			CustomerPropChartHelper.setControlText(this.getView(), "highvalnum",
					custLabelNumMap.getOrDefault(CustomerLabelConst.getHighValueCustomer(), 0).toString());
			// Each count card shows 0 when its label has no entry in the map.
			CustomerPropChartHelper.setControlText(this.getView(), "wakeupnum",
					custLabelNumMap.getOrDefault(CustomerLabelConst.getWakeUpCustomer(), 0).toString());
			CustomerPropChartHelper.setControlText(this.getView(), "deepdignum",
					custLabelNumMap.getOrDefault(CustomerLabelConst.getDeepDigCustomer(), 0).toString());
			CustomerPropChartHelper.setControlText(this.getView(), "retainnum",
					custLabelNumMap.getOrDefault(CustomerLabelConst.getRetainCustomer(), 0).toString());
			CustomerPropChartHelper.setControlText(this.getView(), "potentialnum",
					custLabelNumMap.getOrDefault(CustomerLabelConst.getPotentialCustomer(), 0).toString());
			CustomerPropChartHelper.setControlText(this.getView(), "newnum",
					custLabelNumMap.getOrDefault(CustomerLabelConst.getNewCustomer(), 0).toString());
			CustomerPropChartHelper.setControlText(this.getView(), "generalkeepnum",
					custLabelNumMap.getOrDefault(CustomerLabelConst.getGeneralKeepCustomer(), 0).toString());
			CustomerPropChartHelper.setControlText(this.getView(), "losenum",
					custLabelNumMap.getOrDefault(CustomerLabelConst.getLoseCustomer(), 0).toString());

			// Inner radius 50% and outer 70% draw the series as a ring.
			series.setRadius("50%", "70%");
			Label label = new Label();
			// Slice labels are hidden, so the formatter applies only if showing is turned back on.
			label.setShow(false);
			label.setPosition(Position.inside);
			label.setFormatter("{b} : {c}  ({d}%)");
			series.setLabel(label);

			// Pushes the rebuilt chart to the client.
			this.getView().updateView("custpropchart");
		} else {
			this.getView().setVisible(Boolean.FALSE, new String[]{"afterbusinessflex"});
		}

	}

	/**
	 * 卡片是否存在
	 */
	public Boolean isPresent(Long orgId) {

		// 卡片是否不可见
		boolean invisible = this.getView().getControl("afterbusinessflex").isInvisible();

		// A null card setting means the org has no saved card selection, so the card counts as
		// present.
		CardData setting = this.getCardData(orgId);

		// Example: visible control with no setting gives true; a setting whose selected cards lack
		// "afterbusinessflex" gives false.
		return (!invisible) && (setting == null || setting.getSelectedCards().stream()
				.anyMatch(card -> card.getId().equals("afterbusinessflex")));
	}

	/**
	 * 获取RFM统计
	 *
	 * @param curSaleOrgId 销售组织id
	 */
	private void getRfmSumData(Long curSaleOrgId) {
		// Even without data, the helper's map is still copied below after the message, so the
		// chart is drawn from whatever it holds.
		boolean hasData = this.customerValueHomeData.getRfmSumData(curSaleOrgId);

		if (!hasData) {
			this.getView().showMessage(ResManager.loadKDString("当前方案与所选销售组织对应的数据为空。", "AppHomeNewPlugin_2",
					"scmc-mobsm-form", new Object[0]));
		}
		this.custLabelNumMap = this.customerValueHomeData.custLabelNumMap;
	}

	/**
	 * @description : 活动单据标识
	 */
	public String getShowBillKey() {
		return "mobsm_commonapp";
	}

	@Override
	public void propertyChanged(PropertyChangedArgs e) {
		super.propertyChanged(e);
		String proName = e.getProperty().getName();
		// Only the first entry of the change set is read.
		Object newValue = e.getChangeSet()[0].getNewValue();
		DynamicObject org;
		Long orgId;
		switch (proName) {
			case "org":
				org = (DynamicObject) newValue;
				// A cleared organization gives a null id, which hides the card.
				orgId = (newValue == null) ? null : org.getLong("id");
				setCustomerPropChart(orgId);
				break;
			default:
				break;
		}
	}

	@Override
	public void click(EventObject evt) {

		super.click(evt);
		// Menu-item handling runs before the organization check, so it still happens when no
		// organization is selected.
		AppHomeClick.menuItemClick(this, evt);

		IFormView view = this.getView();
		IDataModel model = this.getModel();

		Control control = (Control) evt.getSource();
		String opKey = control.getKey();
		DynamicObject org = (DynamicObject) model.getValue("org");
		// With no organization selected, none of the buttons navigates.
		if (org == null) {
			return;
		}
		Long orgId = org.getLong("id");
		Map<String, Object> customParams = new HashMap<>(3);
		customParams.put("org", orgId);

		switch (opKey) {
			case "linktorfm":
			case "linktorfmlab":
			case "linktorfmflex":
				// All three RFM entry points open the same customer analysis form with the org id.
				PageUtils.openFormPage(view, "mobsm_customeranalysis", customParams, null);
				break;
			case "submitdelivernoticeflex":
				openToDoListPage(view, customParams, "mobsm_delivernotice_list");
				break;
			case "submitreturnapplyflex":
				openToDoListPage(view, customParams, "mobsm_returnapply_list");
				break;
			case "submitsaleorderflex":
				openToDoListPage(view, customParams, "mobsm_salorder_list");
				break;
			default:
				break;
		}
	}

	private void openToDoListPage(IFormView view, Map<String, Object> customParams, String mobListFormKey) {
		customParams.put("todoDate", "todoDate");
		PageUtils.openFormPage(view, mobListFormKey, customParams, null);
	}

}
