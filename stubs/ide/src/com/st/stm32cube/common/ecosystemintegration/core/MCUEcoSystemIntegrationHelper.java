/*
 * Stand-in for the IDE's ecosystem integration plug-in: answers from the stand-in product data.
 */
package com.st.stm32cube.common.ecosystemintegration.core;

import com.st.stm32cube.ide.mcu.productdb.MCUProductDbResources;

/**
 * Ecosystem integration helpers.
 */
public final class MCUEcoSystemIntegrationHelper {

	private MCUEcoSystemIntegrationHelper() {
	}

	/**
	 * @param targetName an MCU or a board name
	 * @return whether the ioc editor supports the target
	 */
	public static boolean isIocEditorSupported(String targetName) {
		return "yes".equals(MCUProductDbResources.getInstance().getAttribute(targetName, "ioc")); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
