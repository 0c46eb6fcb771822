/*
 * Runs with a startup target that is ignored. The wizard reports this in one info dialog and
 * leaves the target page shown and incomplete until the user picks a target. With lazy loading
 * off, every wizard opens on the Examples tab.
 */
package com.st.stm32cube.common.projectcreation.ui.wizard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.st.stm32cube.common.projectcreation.ui.UiMessages;

import java.util.List;

import org.eclipse.jface.wizard.WizardDialog;
import org.junit.jupiter.api.Test;

/** Run with -targetName MCU_DUAL, a target that no project-creation provider accepts, and -noLazyLoad. */
class StartupIgnoredTest {

	@Test
	void ignoredStartupTargetKeepsThePage() throws Exception {
		WizardDialog dialog = Ui.open("STM32ProjectWizard");
		TargetSetupPageAbstract page = Ui.page(dialog);
		// Ui's timer records the title of each dialog it closes. Here only the ignored-injection
		// info appeared, so the rejected name raised no other message dialog.
		assertEquals(List.of(UiMessages.NewProjectWizard_TargetSetupPage_InjectionIgnored_InfoDialog_Title), Ui.CLOSED_DIALOGS);
		assertTrue(page.getControl().getVisible());
		assertFalse(page.isPageComplete());
		// A manual selection made after the ignored startup target is still accepted and completes
		// the page.
		Ui.click(dialog, "MCUs", "MCU_M4_OK");
		assertEquals("MCU_M4_OK", page.getSelectedTargetName());
		assertTrue(page.isPageComplete());
		dialog.close();
	}

	@Test
	void noLazyLoadPromotesTheExampleTab() throws Exception {
		for (String wizard : List.of("STM32ProjectWizard", "STM32ProjectFromMcuWizard", "STM32ProjectFromBoardWizard", "STM32ProjectFromExampleWizard")) {
			WizardDialog dialog = Ui.open(wizard);
			// Even the MCU and board wizards open on Examples here, unlike in TargetSetupPageTest,
			// where they open on their own tab.
			assertEquals("Examples", Ui.selector(dialog).getSelection()[0].getText());
			dialog.close();
		}
	}
}
