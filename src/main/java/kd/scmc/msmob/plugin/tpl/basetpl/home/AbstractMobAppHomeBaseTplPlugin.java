/*
 * Drives a mobile app home page: on open it sets the to-do dates and, if an org is set, builds the
 * home; an org change rebuilds it, and pull refresh calls refreshData. Building first sets card
 * visibility from the org's msmob_homecard rows for this page's bill key, then fills the to-do
 * card. Subclasses supply the builder, the bill key, the refresh, the date setting and the to-do
 * card.
 */
package kd.scmc.msmob.plugin.tpl.basetpl.home;

import java.util.EventObject;
import java.util.List;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.datamodel.events.PropertyChangedArgs;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.scmc.msmob.common.design.homepage.handle.HomePageBuilder;
import kd.scmc.msmob.pojo.CardData;

public abstract class AbstractMobAppHomeBaseTplPlugin extends AbstractFormPlugin {

	protected abstract HomePageBuilder getHomePageBuilder();

	public abstract String getShowBillKey();

	public abstract void refreshData();

	public abstract void setAgEndBusinessDate();

	public abstract void setToDoBusinessCard(Long orgId);

	@Override
	public void afterCreateNewData(EventObject e) {
		super.afterCreateNewData(e);
		// Dates are set even when no org is chosen.
		setAgEndBusinessDate();
		DynamicObject org = (DynamicObject) getModel().getValue("org");
		// With no org nothing is built, so the cards keep the layout's visibility.
		if (org != null) {
			buildHomePage(org.getLong("id"));
		}
	}

	@Override
	public void propertyChanged(PropertyChangedArgs e) {
		super.propertyChanged(e);
		// Only the first entry of the change set is read.
		Object org = e.getChangeSet()[0].getNewValue();
		// Clearing the org does not rebuild, so the previous org's cards stay as they were.
		if ("org".equals(e.getProperty().getName()) && org != null) {
			buildHomePage(((DynamicObject) org).getLong("id"));
		}
	}

	@Override
	public void pullRefresh(EventObject e) {
		super.pullRefresh(e);
		refreshData();
	}

	protected void buildHomePage(Long orgId) {
		// Card visibility comes first, then the to-do card for the same org.
		getHomePageBuilder().build(getCardData(orgId));
		setToDoBusinessCard(orgId);
	}

	protected CardData getCardData(Long orgId) {
		List<CardData.Card> cards = QueryServiceHelper.query("msmob_homecard", "billkey,org,card",
				new QFilter[]{new QFilter("billkey", "=", getShowBillKey()), new QFilter("org", "=", orgId)})
				.stream().map(card -> new CardData.Card(card.getString("card"))).collect(Collectors.toList());
		return cards.isEmpty() ? null : new CardData(cards);
	}
}
