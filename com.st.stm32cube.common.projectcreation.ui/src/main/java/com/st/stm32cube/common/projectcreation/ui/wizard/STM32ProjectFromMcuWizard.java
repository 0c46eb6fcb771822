package com.st.stm32cube.common.projectcreation.ui.wizard;

import com.st.stm32cube.common.projectcreation.ui.UiMessages;

/**
 * Project creation wizard starting from an MCU.
 *
 */
public class STM32ProjectFromMcuWizard extends STM32ProjectWizardAbstract {

	/**
	 * Default constructor
	 */
	public STM32ProjectFromMcuWizard() {
		super(UiMessages.NewProjectFromMcuWizard_Title, UiMessages.NewProjectFromMcuWizard_TargetSetupPage_PageDescription_Text);
	}
}
