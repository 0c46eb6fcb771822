package com.st.stm32cube.common.projectcreation.ui.wizard;

import org.eclipse.swt.widgets.Composite;

/**
 * Target setup page of the project creation wizards.
 *
 */
public class TargetSetupPage extends TargetSetupPageAbstract {

	/**
	 * A target given at start-up hides the selector, so it is validated here, once the target
	 * selector exists.
	 */
	@Override
	public void createControl(Composite parent) {
		super.createControl(parent);
		if (isTargetDefinedAtRuntime()) {
			setSelectedTarget(getSelectedTargetName());
		}
	}
}
