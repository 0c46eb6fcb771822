/*
 * Stand-in for the IDE's ecosystem integration UI plug-in: what the IDE supports.
 */
package com.st.stm32cube.common.ecosystemintegration.ui.registry;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Shell;

/**
 * Describes the IDE: which targets it supports.
 */
public interface IIdeDescriptor {

	/**
	 * @param targetName an MCU or a board name
	 * @return whether the IDE supports the target, and what to tell the user
	 */
	IdeSupportStatus getIdeSupportStatus(String targetName);

	/**
	 * The IDE support of one target.
	 */
	class IdeSupportStatus {

		private final String targetName;
		private final boolean isSupported;
		private final String message;

		/**
		 * @param targetName the target
		 * @param isSupported whether the IDE supports it
		 * @param message the error to show, or null
		 */
		public IdeSupportStatus(String targetName, boolean isSupported, String message) {
			this.targetName = targetName;
			this.isSupported = isSupported;
			this.message = message;
		}

		/**
		 * @return whether the IDE supports the target
		 */
		public boolean isSupported() {
			return isSupported;
		}

		/**
		 * @return the message to show, or null
		 */
		public String getMessage() {
			return message;
		}

		/**
		 * @return the severity of the message, an {@link IMessageProvider} constant
		 */
		public int getMessageSeverity() {
			return message == null ? IMessageProvider.NONE : IMessageProvider.ERROR;
		}

		/**
		 * @return the target
		 */
		public String getTargetName() {
			return targetName;
		}

		/**
		 * @param targetName the target named in the dialog
		 * @param shell the parent shell
		 * @return the dialog telling the message, or null when there is none
		 */
		public InfoDialog getMessageDialog(String targetName, Shell shell) {
			return message == null ? null : new InfoDialog(shell, targetName, message);
		}
	}

	/**
	 * A dialog telling the user about a target.
	 */
	class InfoDialog extends MessageDialog {

		/**
		 * @param shell the parent shell
		 * @param title the dialog title
		 * @param message the message
		 */
		public InfoDialog(Shell shell, String title, String message) {
			super(shell, title, null, message, MessageDialog.ERROR, 0, IDialogConstants.OK_LABEL);
		}
	}
}
