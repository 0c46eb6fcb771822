/*
 * Stand-in for the IDE's product database plug-in: an MCU of the database.
 */
package com.st.stm32cube.ide.mcu.productdb.core;

import java.util.Collection;
import java.util.Set;

/**
 * An MCU, with its CPUs, its project structures and its series.
 */
public class Mcu implements ITargetObject {

	private final Collection<Cpu> cpus;
	private final Set<Structure> structures;
	private final Serie serie;

	/**
	 * @param cpus the CPUs
	 * @param structures the project structures, null when the MCU has none
	 * @param isTrustZoneByContext whether the series selects TrustZone by context
	 */
	public Mcu(Collection<Cpu> cpus, Set<Structure> structures, boolean isTrustZoneByContext) {
		this.cpus = cpus;
		this.structures = structures;
		this.serie = new Serie(isTrustZoneByContext);
	}

	@Override
	public Collection<Cpu> getCpus() {
		return cpus;
	}

	@Override
	public Mcu getMcu() {
		return this;
	}

	/**
	 * @return the project structures, or null
	 */
	public Set<Structure> getStructures() {
		return structures;
	}

	/**
	 * @return the series of the MCU
	 */
	public Serie getSerie() {
		return serie;
	}
}
