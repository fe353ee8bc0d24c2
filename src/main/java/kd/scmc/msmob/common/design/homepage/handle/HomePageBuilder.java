/*
 * Shows or hides a fixed set of home page cards from an org's card selection.
 */
package kd.scmc.msmob.common.design.homepage.handle;

import kd.bos.form.IFormView;
import kd.scmc.msmob.pojo.CardData;

public abstract class HomePageBuilder {

	private final IFormView view;
	private final String[] cards;

	protected HomePageBuilder(IFormView view, String... cards) {
		this.view = view;
		this.cards = cards;
	}

	public void build(CardData cardData) {
		for (String card : cards) {
			view.setVisible(cardData == null || cardData.getSelectedCards().stream()
					.anyMatch(selected -> selected.getId().equals(card)), card);
		}
	}
}
