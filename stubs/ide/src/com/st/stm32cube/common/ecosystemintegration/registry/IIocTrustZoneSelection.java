/*
 * Stand-in for the IDE's ecosystem integration plug-in: the TrustZone contexts chosen for a project.
 */
package com.st.stm32cube.common.ecosystemintegration.registry;

/**
 * Secure and non-secure context selection.
 */
public class IIocTrustZoneSelection {

	private boolean isSecureSelected;
	private boolean isNonSecureSelected;

	/**
	 * @return whether the secure context is selected
	 */
	public boolean isSecureSelected() {
		return isSecureSelected;
	}

	/**
	 * @param isSecureSelected whether the secure context is selected
	 */
	public void setIsSecureSelected(boolean isSecureSelected) {
		this.isSecureSelected = isSecureSelected;
	}

	/**
	 * @return whether the non-secure context is selected
	 */
	public boolean isNonSecureSelected() {
		return isNonSecureSelected;
	}

	/**
	 * @param isNonSecureSelected whether the non-secure context is selected
	 */
	public void setIsNonSecureSelected(boolean isNonSecureSelected) {
		this.isNonSecureSelected = isNonSecureSelected;
	}
}
