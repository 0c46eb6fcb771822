/*
 * Test helper that drives the workbench through static methods. Loading the class starts a timer
 * that every 100 ms closes each open JFace message dialog and records its title. open creates a
 * registered wizard, shows it without blocking and runs pending UI work. The other helpers search
 * control trees to select list items, find the selector and read the Finish button. SWT widgets
 * may only be touched on the display thread, so every caller runs there.
 */
package com.st.stm32cube.common.projectcreation.ui.wizard;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.ui.IWorkbenchWizard;
import org.eclipse.ui.PlatformUI;

/**
 * Drives the workbench as a user would: opens the wizards as plugin.xml registers them, clicks,
 * and closes each message dialog that opens, recording its title.
 */
final class Ui {

	static final Display DISPLAY = PlatformUI.getWorkbench().getDisplay();
	/**
	 * Nothing clears this list, so titles pile up across every test run in the same session.
	 */
	static final List<String> CLOSED_DIALOGS = new ArrayList<>();

	private static final Runnable CLOSER = new Runnable() {
		@Override
		public void run() {
			for (Shell shell : DISPLAY.getShells()) {
				// JFace windows store themselves as their shell's data, which is how message
				// dialogs are recognized among all shells.
				if (shell.getData() instanceof MessageDialog dialog) {
					CLOSED_DIALOGS.add(shell.getText());
					dialog.close();
				}
			}
			// Rescheduling at the end makes the check periodic. The timer fires only while events
			// are dispatched, as in pump or a dialog's event loop.
			DISPLAY.timerExec(100, this);
		}
	};

	static {
		// The first use of Ui starts the closer.
		DISPLAY.timerExec(100, CLOSER);
	}

	private Ui() {
	}

	static Shell workbenchShell() {
		return PlatformUI.getWorkbench().getWorkbenchWindows()[0].getShell();
	}

	/** Runs the pending UI work, asyncExec runnables included. */
	static void pump() {
		// readAndDispatch returns false once no event is pending, so the loop ends when the
		// display is idle.
		while (DISPLAY.readAndDispatch()) {
			// until idle
		}
	}

	static WizardDialog open(String wizard) throws Exception {
		IWorkbenchWizard newWizard = PlatformUI.getWorkbench().getNewWizardRegistry()
				.findWizard("com.st.stm32cube.common.projectcreation.ui.wizard." + wizard).createWizard();
		newWizard.init(PlatformUI.getWorkbench(), StructuredSelection.EMPTY);
		WizardDialog dialog = new WizardDialog(workbenchShell(), newWizard);
		dialog.setBlockOnOpen(false);
		// Non-blocking open returns at once, and pump then runs the wizard's queued startup work
		// before the test inspects it.
		dialog.open();
		pump();
		return dialog;
	}

	static TargetSetupPageAbstract page(WizardDialog dialog) {
		// The current page's wizard must be an ISTM32ProjectWizard, and its target page a
		// TargetSetupPageAbstract.
		return (TargetSetupPageAbstract) ((ISTM32ProjectWizard) dialog.getCurrentPage().getWizard()).getTargetSetupPage();
	}

	static <T extends Control> List<T> find(Composite parent, Class<T> type, int style) {
		List<T> found = new ArrayList<>();
		for (Control child : parent.getChildren()) {
			// A control matches only if its style has every bit of style. SWT.NONE is 0, so it
			// matches any control of the type.
			if (type.isInstance(child) && (child.getStyle() & style) == style) {
				found.add(type.cast(child));
			}
			// The search is depth first, so a control comes before its descendants in the result.
			if (child instanceof Composite composite) {
				found.addAll(find(composite, type, style));
			}
		}
		return found;
	}

	static TabFolder selector(WizardDialog dialog) {
		// Returns the first TabFolder found, of any style.
		return find(dialog.getShell(), TabFolder.class, SWT.NONE).get(0);
	}

	/** Clicks the item of the selector's tab, or clears that tab's selection for null. */
	static void click(WizardDialog dialog, String tab, String item) {
		for (TabItem tabItem : selector(dialog).getItems()) {
			if (tabItem.getText().equals(tab)) {
				org.eclipse.swt.widgets.List list = (org.eclipse.swt.widgets.List) tabItem.getControl();
				// An empty array clears the list's selection.
				list.setSelection(item == null ? new String[0] : new String[] { item });
				// setSelection sends no event, so the Selection event is sent by hand to reach the
				// page's listener.
				list.notifyListeners(SWT.Selection, new Event());
			}
		}
		pump();
	}

	static boolean isFinishEnabled(WizardDialog dialog) {
		return find(dialog.getShell(), Button.class, SWT.PUSH).stream()
				.filter(b -> b.getText().equals(IDialogConstants.FINISH_LABEL)).findFirst().get().isEnabled();
	}
}
