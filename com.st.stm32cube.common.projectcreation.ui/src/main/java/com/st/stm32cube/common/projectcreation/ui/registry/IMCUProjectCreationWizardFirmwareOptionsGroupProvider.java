package com.st.stm32cube.common.projectcreation.ui.registry;

/**
 * Provider of extension that may add a firmware options group to the project setup page
 *
 */
public interface IMCUProjectCreationWizardFirmwareOptionsGroupProvider {
}
