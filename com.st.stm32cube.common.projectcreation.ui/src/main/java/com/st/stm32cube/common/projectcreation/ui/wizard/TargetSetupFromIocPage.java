/*
 * Provides target setup for the IOC import flow without a visible page. The target selector is
 * created inside a hidden shell, and the target is set by name through setSelectedTarget rather
 * than picked by the user. setSelectedTarget keeps the name only when the IDE supports the target
 * and its IOC editor is supported; otherwise it clears it. getSelectedTargetCpuCores then looks
 * the kept name up in the product database to collect the target's CPU cores.
 */
package com.st.stm32cube.common.projectcreation.ui.wizard;

import com.st.stm32cube.common.ecosystemintegration.core.CpuCoreEnum;
import com.st.stm32cube.common.ecosystemintegration.core.MCUEcoSystemIntegrationHelper;
import com.st.stm32cube.common.ecosystemintegration.ui.core.MCUEcoSystemIntegrationUiHelper;
import com.st.stm32cube.common.ecosystemintegration.ui.registry.IIdeDescriptor;
import com.st.stm32cube.common.ecosystemintegration.ui.registry.ITargetSelectorAdapter;
import com.st.stm32cube.ide.mcu.productdb.MCUProductDbResources;
import com.st.stm32cube.ide.mcu.productdb.core.Cpu;
import com.st.stm32cube.ide.mcu.productdb.core.ITargetObject;

import java.util.HashSet;
import java.util.Set;

import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

/**
 * Default implementation for importing a project from an Ioc file
 *
 */
public class TargetSetupFromIocPage implements ITargetSetupPage {

	/**
	 * Name of the selected target
	 */
	private String targetName;

	/**
	 * Selector used to select the target and its version
	 */
	private ITargetSelectorAdapter targetSelector;

	public TargetSetupFromIocPage() {
		// The target selector needs a parent; it is hosted in a hidden shell
		Shell shell = new Shell(PlatformUI.getWorkbench().getDisplay());
		shell.setVisible(false);
		targetSelector = MCUEcoSystemIntegrationUiHelper.getTargetSelector();
		targetSelector.addTargetSelector(shell, null);
	}

	@Override
	public ITargetSelectorAdapter getTargetSelector() {
		return targetSelector;
	}

	@Override
	public String getSelectedTargetName() {
		return targetName;
	}

	@Override
	public String getSelectedTargetCpn() {
		return null;
	}

	@Override
	public Set<CpuCoreEnum> getSelectedTargetCpuCores() {
		// Returns an empty set, never null, when no target is kept or the product database has no
		// entry for the name; two CPUs with the same core add it only once.
		Set<CpuCoreEnum> cpuCores = new HashSet<>();
		String targetName = getSelectedTargetName();
		if(targetName != null) {
			ITargetObject target = MCUProductDbResources.getInstance().getTarget(targetName);
			if(target != null) {
				for (Cpu cpu : target.getCpus()) {
					cpuCores.add(cpu.getCpuCore());
				}
				return cpuCores;
			}
		}
		return cpuCores;
	}

	@Override
	public boolean setSelectedTarget(String targetName) {
		if(targetName != null && targetSelector != null) {
			IIdeDescriptor.IdeSupportStatus ideSupportStatus = MCUEcoSystemIntegrationUiHelper.getIdeDescriptor().getIdeSupportStatus(targetName);
			if(ideSupportStatus.isSupported() && MCUEcoSystemIntegrationHelper.isIocEditorSupported(targetName)) {
				this.targetName = targetName;
				return true;
			}
		}
		// A null or rejected name clears any earlier selection, so getSelectedTargetName returns
		// null after a failed call.
		this.targetName = null;
		return false;
	}
}
