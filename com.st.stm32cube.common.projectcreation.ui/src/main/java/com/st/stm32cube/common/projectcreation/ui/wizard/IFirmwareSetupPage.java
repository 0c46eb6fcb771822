package com.st.stm32cube.common.projectcreation.ui.wizard;

import org.eclipse.jface.wizard.IWizardPage;

/**
 * Interface of the firmware setup page of the project creation wizard
 *
 */
public interface IFirmwareSetupPage extends IWizardPage {
}
