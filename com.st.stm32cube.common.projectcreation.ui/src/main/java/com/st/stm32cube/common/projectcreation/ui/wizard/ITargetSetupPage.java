package com.st.stm32cube.common.projectcreation.ui.wizard;

import com.st.stm32cube.common.ecosystemintegration.core.CpuCoreEnum;
import com.st.stm32cube.common.ecosystemintegration.ui.registry.ITargetSelectorAdapter;

import java.util.Set;

/**
 * Does not extend IWizardPage, so it can be implemented without a visible page, as
 * TargetSetupFromIocPage does.
 */
public interface ITargetSetupPage {

	ITargetSelectorAdapter getTargetSelector();

	/**
	 * Define the selected target in the page
	 * @param targetName the target to select (can be null)
	 * @return true if the target has been selected
	 */
	boolean setSelectedTarget(String targetName);

	 String getSelectedTargetName();

	 String getSelectedTargetCpn();

	 Set<CpuCoreEnum> getSelectedTargetCpuCores();
}
