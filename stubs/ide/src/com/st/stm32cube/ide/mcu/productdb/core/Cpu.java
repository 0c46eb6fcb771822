/*
 * Stand-in for the IDE's product database plug-in: a CPU of an MCU.
 */
package com.st.stm32cube.ide.mcu.productdb.core;

import com.st.stm32cube.common.ecosystemintegration.core.CpuCoreEnum;

/**
 * A CPU of an MCU.
 */
public class Cpu {

	private final CpuCoreEnum cpuCore;

	/**
	 * @param cpuCore the core
	 */
	public Cpu(CpuCoreEnum cpuCore) {
		this.cpuCore = cpuCore;
	}

	/**
	 * @return the core
	 */
	public CpuCoreEnum getCpuCore() {
		return cpuCore;
	}
}
