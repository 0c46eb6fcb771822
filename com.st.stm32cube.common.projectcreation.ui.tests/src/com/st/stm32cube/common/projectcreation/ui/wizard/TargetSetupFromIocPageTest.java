/*
 * Tests the ioc-based target page on its own, without a dialog. setSelectedTarget reports whether
 * it accepted the name. A rejection clears any earlier selection, so the name reads null and the
 * core set reads empty.
 */
package com.st.stm32cube.common.projectcreation.ui.wizard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.st.stm32cube.common.ecosystemintegration.core.CpuCoreEnum;

import java.util.Set;

import org.junit.jupiter.api.Test;

class TargetSetupFromIocPageTest {

	/** The target must be supported by both the IDE and the ioc editor. */
	@Test
	void acceptsOnlyTargetsOfTheIdeAndTheIocEditor() {
		TargetSetupFromIocPage page = new TargetSetupFromIocPage();
		assertTrue(page.setSelectedTarget("BOARD_DUAL"));
		assertEquals("BOARD_DUAL", page.getSelectedTargetName());
		// A dual-core board reports both cores as a set, so their order is not checked.
		assertEquals(Set.of(CpuCoreEnum.CORTEX_M7, CpuCoreEnum.CORTEX_M4), page.getSelectedTargetCpuCores());
		for (String target : new String[] { "MCU_NO_IOC", "MCU_UNSUPPORTED" }) {
			// A valid target is selected first, so each rejection is seen to clear it rather than
			// keep the old one.
			page.setSelectedTarget("MCU_M4_OK");
			assertFalse(page.setSelectedTarget(target), target);
			assertNull(page.getSelectedTargetName(), target);
			assertTrue(page.getSelectedTargetCpuCores().isEmpty());
		}
	}
}
