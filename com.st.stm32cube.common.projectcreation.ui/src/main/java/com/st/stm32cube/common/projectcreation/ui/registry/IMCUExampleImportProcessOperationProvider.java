package com.st.stm32cube.common.projectcreation.ui.registry;

import com.st.stm32cube.common.projectcreation.ui.wizard.STM32ProjectWizardAbstract;

import org.eclipse.jface.wizard.IWizard;

/**
 * Provider of extension that may handle Example Import page for advanced options setup
 *
 */
public interface IMCUExampleImportProcessOperationProvider {
    /**
     * Check if the provider is able to perform example import process operation
     * Provide insight on control values as set from the example import page.
     * @param name of example
     * @return true if the provider handles the given example
     */
    public boolean isValid(String name);


    /**
     * Perform example import process operation to modify example project structure
     * Provide insight on control values as set from the project setup control page.
     * @param wizard that is obtained from project creation page hierarchy
     * @param exampleStructure project structure to be modified
     * @return boolean operation result
     */
    boolean doExampleImportProcessOperation(IWizard wizard, STM32ProjectWizardAbstract.ExampleProjectStructure exampleStructure);

}
