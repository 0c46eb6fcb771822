package com.st.stm32cube.common.projectcreation.ui.wizard;

import com.st.stm32cube.common.projectcreation.ui.UiMessages;

/**
 * Project creation wizard starting from a board.
 *
 */
public class STM32ProjectFromBoardWizard extends STM32ProjectWizardAbstract {

	/**
	 * Default constructor
	 */
	public STM32ProjectFromBoardWizard() {
		super(UiMessages.NewProjectFromBoardWizard_Title, UiMessages.NewProjectFromBoardWizard_TargetSetupPage_PageDescription_Text);
	}
}
