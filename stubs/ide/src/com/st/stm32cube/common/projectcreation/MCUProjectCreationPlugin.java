/*
 * Stand-in for the IDE's project creation plug-in: its identifier.
 */
package com.st.stm32cube.common.projectcreation;

/**
 * The project creation plug-in.
 */
public final class MCUProjectCreationPlugin {

	private MCUProjectCreationPlugin() {
	}

	/**
	 * @return the plug-in identifier, used in statuses and log entries
	 */
	public static String getUniqueIdentifier() {
		return "com.st.stm32cube.common.projectcreation"; //$NON-NLS-1$
	}
}
