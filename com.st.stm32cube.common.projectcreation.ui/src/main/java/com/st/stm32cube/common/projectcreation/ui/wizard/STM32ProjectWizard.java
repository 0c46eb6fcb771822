package com.st.stm32cube.common.projectcreation.ui.wizard;

import com.st.stm32cube.common.projectcreation.ui.UiMessages;
import com.st.stm32cube.common.projectcreation.ui.registry.IMCUProjectCreationProcessOperationProvider;
import com.st.stm32cube.common.projectcreation.ui.registry.MCUProjectCreationUiRegistry;

import java.util.HashSet;
import java.util.Set;

/**
 * Generic project creation wizard: MCU, board or example.
 *
 */
public class STM32ProjectWizard extends STM32ProjectWizardAbstract {

	/**
	 * Default constructor
	 */
	public STM32ProjectWizard() {
		super(UiMessages.NewProjectWizard_Title, UiMessages.NewProjectWizard_TargetSetupPage_PageDescription_Text);
	}

	/**
	 * @param targetName the selected target
	 * @return the registered project creation providers that handle the target
	 */
	public static Set<IMCUProjectCreationProcessOperationProvider> getProjectCreationProcessOperationProviderSet(String targetName) {
		Set<IMCUProjectCreationProcessOperationProvider> providers = new HashSet<IMCUProjectCreationProcessOperationProvider>();
		for (IMCUProjectCreationProcessOperationProvider provider : MCUProjectCreationUiRegistry.getInstance().getProjectCreationProcessOperationProviderSet()) {
			if (provider.isValid(targetName)) {
				providers.add(provider);
			}
		}
		return providers;
	}
}
