/*
 * Stand-in for the IDE's product database plug-in: a target (MCU or board) of the database.
 */
package com.st.stm32cube.ide.mcu.productdb.core;

import java.util.Collection;

/**
 * A target of the product database.
 */
public interface ITargetObject {

	/**
	 * @return the CPUs of the target
	 */
	Collection<Cpu> getCpus();

	/**
	 * @return the MCU of the target (the target itself for an MCU)
	 */
	Mcu getMcu();
}
