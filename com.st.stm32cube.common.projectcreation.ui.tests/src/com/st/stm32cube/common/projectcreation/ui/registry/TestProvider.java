package com.st.stm32cube.common.projectcreation.ui.registry;

import com.st.stm32cube.common.projectcreation.ui.wizard.STM32ProjectWizardAbstract.ExampleProjectStructure;

import org.eclipse.jface.wizard.IWizard;

/**
 * Contributed by the test fragment to each extension point; it handles no target or example, so
 * the wizards' validation is left as it is.
 */
public class TestProvider implements IMCUProjectCreationWizardProjectOptionsGroupProvider,
		IMCUProjectCreationWizardFirmwareOptionsGroupProvider, IMCUProjectCreationProcessOperationProvider,
		IMCUExampleImportProcessOperationProvider, IMCUProjectCreationWizardTargetAdapterProvider {

	@Override
	public boolean isValid(String name) {
		return false;
	}

	@Override
	public boolean isIocGenerationRequired() {
		return false;
	}

	@Override
	public boolean doExampleImportProcessOperation(IWizard wizard, ExampleProjectStructure exampleStructure) {
		return false;
	}

	@Override
	public boolean isTrustZoneSupported(String targetMCUName) {
		return false;
	}
}
