/*
 * Stand-in for the IDE's product database plug-in: an MCU series.
 */
package com.st.stm32cube.ide.mcu.productdb.core;

/**
 * An MCU series.
 */
public class Serie {

	private final boolean isTrustZoneByContext;

	/**
	 * @param isTrustZoneByContext whether TrustZone is selected by context
	 */
	public Serie(boolean isTrustZoneByContext) {
		this.isTrustZoneByContext = isTrustZoneByContext;
	}

	/**
	 * @return whether TrustZone is selected by context
	 */
	public boolean isTrustZoneByContext() {
		return isTrustZoneByContext;
	}
}
