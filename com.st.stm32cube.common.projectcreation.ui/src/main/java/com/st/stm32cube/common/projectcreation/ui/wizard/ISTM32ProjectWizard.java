/*
 * Extends the JFace wizard contract with accessors for the target, project and firmware setup
 * pages, and defines the project creation modes with their display labels.
 */
package com.st.stm32cube.common.projectcreation.ui.wizard;

import org.eclipse.jface.wizard.IWizard;

/**
 * Interface used to access
 * <br/>MCU project creation wizard elements and functionalities
 *
 *
 */
public interface ISTM32ProjectWizard extends IWizard {


	public enum ProjectCreationModeEnum {
		IOC("Ioc"),  // NOSONAR

		EXAMPLE_NATIVE("Example (Native)"),
		EXAMPLE_CONVERTED("Example (Converted)"),

		EXAMPLE_DEPRECATED_NATIVE("Example (Deprecated Native)"),
		EXAMPLE_DEPRECATED_CONVERTED("Example (Deprecated Converted)"),

		SCRATCH("Scratch"),
		;

		private String label;

		private ProjectCreationModeEnum(String label) {
			this.label = label;
		}

		@Override
		public String toString() {
			// Each constant passes a non-null label, so the label is returned; the null check
			// falls back to the constant name.
			return label == null ? super.toString() : label;
		}
	}

	ITargetSetupPage getTargetSetupPage();
	IProjectSetupPage getProjectSetupPage();
	IFirmwareSetupPage getFirmwareSetupPage();
}
