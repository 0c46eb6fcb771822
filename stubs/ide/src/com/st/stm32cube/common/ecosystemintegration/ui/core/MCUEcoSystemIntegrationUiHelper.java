/*
 * Stand-in for the IDE's ecosystem integration UI plug-in: hands out the stand-in target selector
 * and IDE descriptor.
 */
package com.st.stm32cube.common.ecosystemintegration.ui.core;

import com.st.stm32cube.common.ecosystemintegration.ui.registry.IIdeDescriptor;
import com.st.stm32cube.common.ecosystemintegration.ui.registry.ITargetSelectorAdapter;
import com.st.stm32cube.ide.mcu.productdb.MCUProductDbResources;

/**
 * Access to the IDE's target selector and descriptor.
 */
public final class MCUEcoSystemIntegrationUiHelper {

	/**
	 * Supports the targets whose ide attribute is yes in the product data.
	 */
	private static final IIdeDescriptor IDE_DESCRIPTOR = targetName -> "yes" //$NON-NLS-1$
			.equals(MCUProductDbResources.getInstance().getAttribute(targetName, "ide")) //$NON-NLS-1$
					? new IIdeDescriptor.IdeSupportStatus(targetName, true, null)
					: new IIdeDescriptor.IdeSupportStatus(targetName, false,
							String.format("%s is not supported by this IDE.", targetName)); //$NON-NLS-1$

	private MCUEcoSystemIntegrationUiHelper() {
	}

	/**
	 * @return a new target selector, with no widgets yet
	 */
	public static ITargetSelectorAdapter getTargetSelector() {
		return new TargetSelector();
	}

	/**
	 * @return the IDE descriptor
	 */
	public static IIdeDescriptor getIdeDescriptor() {
		return IDE_DESCRIPTOR;
	}
}
