/*
 * With an accepted startup target, the wizard applies it without user input. The target page is
 * hidden yet complete, Finish is enabled, and no message dialog appears.
 */
package com.st.stm32cube.common.projectcreation.ui.wizard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.jface.wizard.WizardDialog;
import org.junit.jupiter.api.Test;

/** Run with -targetName MCU_M4_OK, a target that a project-creation provider accepts. */
class StartupTargetTest {

	@Test
	void startupTargetHidesThePageAndIsValidated() throws Exception {
		WizardDialog dialog = Ui.open("STM32ProjectWizard");
		TargetSetupPageAbstract page = Ui.page(dialog);
		assertFalse(page.isVisible());
		assertFalse(page.getControl().getVisible());
		assertEquals("MCU_M4_OK", page.getSelectedTargetName());
		assertTrue(page.isPageComplete());
		assertTrue(Ui.isFinishEnabled(dialog));
		// Ui's timer closed no message dialog, so accepting the startup target is silent.
		assertTrue(Ui.CLOSED_DIALOGS.isEmpty());
		dialog.close();
	}
}
