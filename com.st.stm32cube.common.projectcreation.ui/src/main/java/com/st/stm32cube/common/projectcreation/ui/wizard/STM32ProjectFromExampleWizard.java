package com.st.stm32cube.common.projectcreation.ui.wizard;

import com.st.stm32cube.common.projectcreation.ui.UiMessages;

/**
 * Project creation wizard starting from an example.
 *
 */
public class STM32ProjectFromExampleWizard extends STM32ProjectWizardAbstract {

	/**
	 * Default constructor
	 */
	public STM32ProjectFromExampleWizard() {
		super(UiMessages.NewProjectFromExampleWizard_Title, UiMessages.NewProjectFromExampleWizard_TargetSetupPage_PageDescription_Text);
	}
}
