/*
 * Carries the card ids chosen for an org's home page; HomePageBuilder shows a card when its key
 * equals one of these ids.
 */
package kd.scmc.msmob.pojo;

import java.util.List;

public class CardData {

	private final List<Card> selectedCards;

	public CardData(List<Card> selectedCards) {
		this.selectedCards = selectedCards;
	}

	public List<Card> getSelectedCards() {
		return selectedCards;
	}

	public static class Card {

		private final String id;

		public Card(String id) {
			this.id = id;
		}

		public String getId() {
			return id;
		}
	}
}
