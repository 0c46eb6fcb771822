/*
 * Stand-in for the IDE's ecosystem integration plug-in: marketing statuses of devices and examples.
 */
package com.st.stm32cube.common.ecosystemintegration.core;

/**
 * Marketing status of a device or an example.
 */
public enum MarketingStatusEnum {
	ACTIVE, PREVIEW, DEPRECATED, OBSOLETE
}
