package com.st.stm32cube.common.projectcreation.ui.registry;

/**
 * Provider of extension that may add a project options group to the project setup page
 *
 */
public interface IMCUProjectCreationWizardProjectOptionsGroupProvider {
}
