/*
 * Stand-in for the IDE's ecosystem integration plug-in: the CPU cores of the stand-in data.
 */
package com.st.stm32cube.common.ecosystemintegration.core;

/**
 * CPU cores.
 */
public enum CpuCoreEnum {
	CORTEX_M0, CORTEX_M4, CORTEX_M7, CORTEX_M33
}
