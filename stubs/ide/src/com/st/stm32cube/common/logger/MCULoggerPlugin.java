/*
 * Stand-in for the IDE's logger plug-in: the platform log and a JFace information dialog.
 */
package com.st.stm32cube.common.logger;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;

/**
 * Logging helpers.
 */
public final class MCULoggerPlugin {

	private MCULoggerPlugin() {
	}

	/**
	 * Writes the exception to the platform log.
	 * @param pluginId the plug-in that logs
	 * @param e the exception
	 */
	public static void logException(String pluginId, Exception e) {
		Platform.getLog(MCULoggerPlugin.class).log(new Status(IStatus.ERROR, pluginId, e.getMessage(), e));
	}

	/**
	 * Opens an information dialog and waits until it is closed; to be called on the UI thread.
	 * @param pluginId the plug-in that informs
	 * @param title the dialog title
	 * @param message the message
	 */
	public static void infoDialog(String pluginId, String title, String message) {
		MessageDialog.openInformation(Display.getCurrent().getActiveShell(), title, message);
	}
}
