/*
 * Home page builder that toggles only the afterbusinessflex card, which the base build shows or
 * hides from the org's card selection.
 */
package kd.scmc.mobsm.common.design.hompage.handle;

import kd.bos.form.IFormView;
import kd.scmc.msmob.common.design.homepage.handle.HomePageBuilder;

public class MobsmHomePageBuilder extends HomePageBuilder {

	public MobsmHomePageBuilder(IFormView view) {
		super(view, "afterbusinessflex");
	}
}
