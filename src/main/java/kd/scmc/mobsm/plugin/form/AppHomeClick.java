/*
 * Wires three list menu items to a plugin and, on a click, opens the list form whose id equals the
 * clicked key.
 */
package kd.scmc.mobsm.plugin.form;

import java.util.Arrays;
import java.util.EventObject;
import java.util.HashMap;

import kd.bos.form.control.Control;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.scmc.mobsm.common.utils.PageUtils;

public class AppHomeClick {

	/**
	 * Each key is both a control key on the home view and the form id that its click opens.
	 */
	private static final String[] MENU_ITEMS = {"mobsm_salorder_list", "mobsm_delivernotice_list",
			"mobsm_returnapply_list"};

	public static void addMenuItemClickListener(AbstractFormPlugin plugin) {
		plugin.addClickListeners(MENU_ITEMS);
	}

	public static void menuItemClick(AbstractFormPlugin plugin, EventObject evt) {
		String key = ((Control) evt.getSource()).getKey();
		// Clicks on any other key are ignored, so the same click handler can serve other controls.
		if (Arrays.asList(MENU_ITEMS).contains(key)) {
			// The map is empty, so the opened list gets no org parameter.
			PageUtils.openFormPage(plugin.getView(), key, new HashMap<>(), null);
		}
	}
}
