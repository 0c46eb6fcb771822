/*
 * Opens the registered wizards through Ui and drives the target setup page like a user. It checks
 * each wizard's title, starting tab and size. It checks the message, severity and Finish state for
 * each target and example, the static selection calls other plugins make through a shell, and the
 * details of the selected target.
 */
package com.st.stm32cube.common.projectcreation.ui.wizard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.st.stm32cube.common.ecosystemintegration.core.CpuCoreEnum;
import com.st.stm32cube.common.ecosystemintegration.ui.registry.ITargetSelectorAdapter.ExampleLibraryTypeEnum;
import com.st.stm32cube.common.ecosystemintegration.ui.registry.ITargetSelectorAdapter.IDEEnum;
import com.st.stm32cube.common.projectcreation.ui.UiMessages;

import java.awt.Desktop;
import java.util.List;
import java.util.Set;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWTException;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class TargetSetupPageTest {

	/**
	 * Each test must assign this field, since the method run after each test calls close on it
	 * unconditionally.
	 */
	private WizardDialog dialog;

	@AfterEach
	void close() {
		dialog.close();
	}

	@Test
	void eachWizardOpensOnItsPromotedTab() throws Exception {
		// Each row holds the wizard id suffix, the expected window title and the tab selected on
		// open.
		String[][] wizards = { { "STM32ProjectWizard", UiMessages.NewProjectWizard_Title, "MCUs" },
				{ "STM32ProjectFromMcuWizard", UiMessages.NewProjectFromMcuWizard_Title, "MCUs" },
				{ "STM32ProjectFromBoardWizard", UiMessages.NewProjectFromBoardWizard_Title, "Boards" },
				{ "STM32ProjectFromExampleWizard", UiMessages.NewProjectFromExampleWizard_Title, "Examples" } };
		for (String[] wizard : wizards) {
			dialog = Ui.open(wizard[0]);
			assertEquals(wizard[1], dialog.getShell().getText());
			assertEquals(UiMessages.NewProjectWizard_TargetSetupPage_PageTitle_Text, Ui.page(dialog).getTitle());
			assertEquals(wizard[2], Ui.selector(dialog).getSelection()[0].getText());
			// The dialog opens as tall as its monitor's client area.
			assertEquals(dialog.getShell().getMonitor().getClientArea().height, dialog.getShell().getSize().y);
			// Each dialog is closed inside the loop; the one opened afterwards is left for the
			// method run after the test.
			dialog.close();
		}
		dialog = Ui.open("STM32ProjectFromBoardWizard");
		assertEquals(UiMessages.NewProjectFromBoardWizard_TargetSetupPage_PageDescription_Text, Ui.page(dialog).getDescription());
	}

	/** Each target gives its message and enables Finish only when valid. */
	@Test
	void targetSelectionIsValidated() throws Exception {
		dialog = Ui.open("STM32ProjectWizard");
		TargetSetupPageAbstract page = Ui.page(dialog);
		// Nothing is selected on open, so Finish starts disabled.
		assertFalse(Ui.isFinishEnabled(dialog));
		// Each row holds the target, its expected message or null, and the expected message type.
		Object[][] targets = {
				{ "MCU_NO_IOC", String.format(UiMessages.TargetSupportCheck_UnSupportedTargetName_Txt, "MCU_NO_IOC"), IMessageProvider.ERROR },
				{ "MCU_PREVIEW", String.format(UiMessages.TargetSupportCheck_UnSupportedPreviewTargetName_Txt, "MCU_PREVIEW"), IMessageProvider.WARNING },
				{ "MCU_IOCGEN_NO_IOC", String.format(UiMessages.TargetSupportCheck_UnSupportedTargetName_Txt, "MCU_IOCGEN_NO_IOC"), IMessageProvider.ERROR },
				{ "MCU_UNSUPPORTED", "MCU_UNSUPPORTED is not supported by this IDE.", IMessageProvider.ERROR },
				{ "MCU_PLAIN_NO_IOC", null, IMessageProvider.NONE },
				{ "MCU_DUAL", null, IMessageProvider.NONE },
				{ "MCU_M4_OK", null, IMessageProvider.NONE } };
		for (Object[] target : targets) {
			Ui.click(dialog, "MCUs", (String) target[0]);
			// An error message takes precedence over the plain message. Folding both into one
			// message and type lets one table row describe either case.
			String message = page.getErrorMessage() != null ? page.getErrorMessage() : page.getMessage();
			int type = page.getErrorMessage() != null ? IMessageProvider.ERROR : page.getMessageType();
			assertEquals(target[1], message, (String) target[0]);
			// With no message the type counts as NONE, whatever getMessageType returns.
			assertEquals(target[2], message == null ? IMessageProvider.NONE : type, (String) target[0]);
			// Any shown message blocks completion and Finish. For example, MCU_PREVIEW shows only
			// a warning, yet its page is incomplete.
			assertEquals(message == null, page.isPageComplete(), (String) target[0]);
			assertEquals(message == null, Ui.isFinishEnabled(dialog), (String) target[0]);
		}
		// Ui records dialog titles, so this shows a message dialog titled with the unsupported
		// target's name was opened and closed.
		assertTrue(Ui.CLOSED_DIALOGS.contains("MCU_UNSUPPORTED"));
		// Passing null clears the MCUs list, and the page becomes incomplete again.
		Ui.click(dialog, "MCUs", null);
		assertFalse(page.isPageComplete());
		assertFalse(Ui.isFinishEnabled(dialog));
	}

	@Test
	void exampleSelectionIsValidated() throws Exception {
		dialog = Ui.open("STM32ProjectFromExampleWizard");
		TargetSetupPageAbstract page = Ui.page(dialog);
		Ui.click(dialog, "Examples", "Uart_Legacy");
		// The obsolete example is reported through getMessage with ERROR type, not through the
		// error message.
		assertEquals(UiMessages.NewProjectFromExampleWizard_TargetSetupPage_ObsoleteExample_Txt, page.getMessage());
		assertEquals(IMessageProvider.ERROR, page.getMessageType());
		assertFalse(Ui.isFinishEnabled(dialog));
		Ui.click(dialog, "Examples", "Blinky");
		assertNull(page.getMessage());
		assertTrue(Ui.isFinishEnabled(dialog));
		Ui.click(dialog, "Examples", "Blinky_LL");
		// The host's Desktop support picks the outcome. With a desktop, the deprecated message
		// appears but Finish stays enabled; without one, the unsupported-desktop message disables
		// Finish.
		boolean desktop = Desktop.isDesktopSupported();
		assertEquals(desktop ? UiMessages.NewProjectFromExampleWizard_TargetSetupPage_DeprecatedExample_Txt
				: UiMessages.NewProjectFromExampleWizard_TargetSetupPage_UnsupportedDesktop_Txt, page.getMessage());
		assertEquals(desktop, Ui.isFinishEnabled(dialog));
	}

	@Test
	void otherPluginsSelectThroughTheShell() throws Exception {
		// This shell's parent is a bare shell with no wizard, so the static calls find no page.
		Shell noPage = new Shell(new Shell(Ui.DISPLAY));
		// Unlike the other calls, this one throws SWTException instead of returning an error
		// status.
		assertThrows(SWTException.class, () -> TargetSetupPageAbstract.getTargetSelectorSupportedTargetsRefName(noPage));
		for (IStatus status : List.of(TargetSetupPageAbstract.selectMcu(noPage, "MCU_M4_OK"),
				TargetSetupPageAbstract.selectBoard(noPage, "BOARD_M4"),
				TargetSetupPageAbstract.selectExample(noPage, "BOARD_M4", "Blinky", IDEEnum.ECLIPSE, ExampleLibraryTypeEnum.HAL),
				(IStatus) TargetSetupPageAbstract.getExamples(noPage, "BOARD_M4", IDEEnum.ECLIPSE, ExampleLibraryTypeEnum.HAL))) {
			assertEquals(IStatus.ERROR, status.getSeverity());
			assertEquals(UiMessages.NewProjectWizard_TargetSetupPage_Error_SelectionInjection_InvalidParent_Txt, status.getMessage());
		}
		dialog = Ui.open("STM32ProjectWizard");
		Shell shell = dialog.getShell();
		TargetSetupPageAbstract page = Ui.page(dialog);
		IStatus status = TargetSetupPageAbstract.selectMcu(shell, "MCU_M4_OK");
		assertEquals(String.format(UiMessages.NewProjectWizard_TargetSetupPage_Info_SelectionInjection_Acknowledge_Txt, "MCU_M4_OK"), status.getMessage());
		assertEquals("MCU_M4_OK", page.getSelectedTargetName());
		// A board name passed to selectMcu is rejected with the invalid-target-name message.
		status = TargetSetupPageAbstract.selectMcu(shell, "BOARD_M4");
		assertEquals(IStatus.ERROR, status.getSeverity());
		assertEquals(String.format(UiMessages.NewProjectWizard_TargetSetupPage_Error_SelectionInjection_InvalidTargetName_Txt, "BOARD_M4"), status.getMessage());
		assertTrue(TargetSetupPageAbstract.selectBoard(shell, "BOARD_M4").isOK());
		assertEquals("BOARD_M4", page.getSelectedTargetName());
		assertTrue(TargetSetupPageAbstract.selectExample(shell, "BOARD_M4", "Blinky", IDEEnum.ECLIPSE, ExampleLibraryTypeEnum.HAL).isOK());
		assertEquals("Blinky", page.getTargetSelector().getExample());
		status = TargetSetupPageAbstract.selectExample(shell, "BOARD_M4", "Blinky", IDEEnum.OTHER, ExampleLibraryTypeEnum.HAL);
		// The message is formatted with the example, board, IDE and library, in that order.
		assertEquals(String.format(UiMessages.NewProjectWizard_TargetSetupPage_Error_SelectionInjection_InvalidExample_Txt,
				"Blinky", "BOARD_M4", "OTHER", "HAL"), status.getMessage());
		// The example names for the board come back in this order.
		assertEquals(List.of("Blinky", "Uart_Legacy"), TargetSetupPageAbstract.getExamples(shell, "BOARD_M4", IDEEnum.ECLIPSE, ExampleLibraryTypeEnum.HAL));
		Set<String> targets = TargetSetupPageAbstract.getTargetSelectorSupportedTargetsRefName(shell);
		assertTrue(targets.contains("MCU_TZ") && targets.contains("BOARD_DUAL"), targets.toString());
	}

	@Test
	void selectedTargetDetails() throws Exception {
		dialog = Ui.open("STM32ProjectWizard");
		TargetSetupPageAbstract page = Ui.page(dialog);
		Ui.click(dialog, "MCUs", "MCU_DUAL");
		assertEquals("MCU_DUAL", page.getSelectedTargetName());
		// An MCU has a CPN, but the board selected next has none, so its CPN reads null.
		assertEquals("MCU_DUAL_T6", page.getSelectedTargetCpn());
		assertEquals(Set.of(CpuCoreEnum.CORTEX_M7, CpuCoreEnum.CORTEX_M4), page.getSelectedTargetCpuCores());
		Ui.click(dialog, "Boards", "BOARD_DUAL");
		assertEquals("BOARD_DUAL", page.getSelectedTargetName());
		assertNull(page.getSelectedTargetCpn());
		assertEquals(Set.of(CpuCoreEnum.CORTEX_M7, CpuCoreEnum.CORTEX_M4), page.getSelectedTargetCpuCores());
	}
}
