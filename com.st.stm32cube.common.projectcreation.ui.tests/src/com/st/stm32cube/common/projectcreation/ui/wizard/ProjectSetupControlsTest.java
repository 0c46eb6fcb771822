/*
 * Exercises the project setup controls inside a shell parented to the workbench window. The
 * controls covered are the structure selector built by the factory, the TrustZone context boxes, a
 * radio group spread over separate composites, and an options group that refreshes its wizard's
 * buttons. A dynamic proxy stands in for the setup page and answers only the target and the
 * options composite, so each test sets the target field before it builds a control. Hook calls
 * from the controls land in the options composite's told list, which the assertions count and
 * compare.
 */
package com.st.stm32cube.common.projectcreation.ui.wizard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.st.stm32cube.common.ecosystemintegration.registry.IIocTrustZoneSelection;
import com.st.stm32cube.common.projectcreation.ui.projectStructure.IProjectStructureComposite;
import com.st.stm32cube.common.projectcreation.ui.projectStructure.ProjectStructureCompositeFactory;
import com.st.stm32cube.common.projectcreation.ui.projectStructure.TrustZoneContextOptionsComposite;
import com.st.stm32cube.common.projectcreation.ui.utils.RadioButtonGroup;
import com.st.stm32cube.ide.mcu.productdb.MCUProductDbResources;
import com.st.stm32cube.ide.mcu.productdb.core.ITargetObject;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The controls as the IDE's project setup page uses them: it hands in the page and the options
 * composite, here a proxy page and a composite that records what its hooks are told.
 */
class ProjectSetupControlsTest {

	/** Options composite recording each hook call. */
	static class Options extends MCUProjectCreationWizardProjectOptionsGroupCompositeAbstract {
		/**
		 * Holds the hook calls in order: "structure" for a structure update, or the secure and
		 * non-secure flags as "true/false" for a TrustZone update.
		 */
		final List<String> told = new ArrayList<>();
		/**
		 * Set when createControl is called on this composite. No code in this file calls it, so a
		 * true value shows the code under test built the control.
		 */
		boolean created;

		Options(IWizardPage page, Composite parent) {
			super(page, parent, SWT.NONE);
		}

		@Override
		public void createControl(Composite parent) {
			created = true;
		}

		@Override
		public void doOnProjectStructureEnablementUpdate() {
			told.add("structure");
		}

		@Override
		public void doOnTrustZoneByContextEnablementUpdate(IIocTrustZoneSelection selection) {
			told.add(selection.isSecureSelected() + "/" + selection.isNonSecureSelected());
		}
	}

	/**
	 * Every control made here lives under this shell, so disposing it after each test removes them
	 * all.
	 */
	private final Shell shell = new Shell(Ui.workbenchShell());
	private ITargetObject target;
	/**
	 * Every other page method returns null. The target field is read on each call, so changing it
	 * before a factory call changes what the page reports.
	 */
	private final IProjectSetupPage page = (IProjectSetupPage) Proxy.newProxyInstance(getClass().getClassLoader(),
			new Class<?>[] { IProjectSetupPage.class }, (proxy, method, args) -> switch (method.getName()) {
				case "getTargetObject" -> target;
				// The field is qualified with this because options is declared later; the proxy
				// reads it only when called, by which time it is set.
				case "getProjectSetupOptionComposite" -> this.options;
				default -> null;
			});
	private final Options options = new Options(page, shell);

	@AfterEach
	void dispose() {
		shell.dispose();
	}

	private List<Button> buttons(Composite parent, int style) {
		// Disposed buttons are left out. Ui.find searches nested composites and keeps buttons
		// whose style includes every bit of the given style.
		return Ui.find(parent, Button.class, style).stream().filter(b -> !b.isDisposed()).toList();
	}

	private List<String> texts(List<Button> buttons) {
		return buttons.stream().map(Button::getText).toList();
	}

	private List<Boolean> checked(List<Button> buttons) {
		return buttons.stream().map(Button::getSelection).toList();
	}

	/**
	 * SWT sends no event from setSelection, so the listener is notified by hand, as a user click
	 * would.
	 */
	private static void click(Button button, boolean selection) {
		button.setSelection(selection);
		button.notifyListeners(SWT.Selection, new Event());
	}

	@Test
	void projectStructureSelector() {
		target = MCUProductDbResources.getInstance().getTarget("MCU_TZ");
		IProjectStructureComposite composite = ProjectStructureCompositeFactory.createProjectStructureComposite(page, shell, SWT.NONE);
		List<Button> radios = buttons(composite, SWT.RADIO);
		assertEquals(List.of("TrustZone", "Single"), texts(radios));
		assertEquals(List.of(true, false), checked(radios));
		List<Button> contexts = buttons(composite, SWT.CHECK);
		assertEquals(List.of("SecureAppli", "NonSecure", "Bootloader"), texts(contexts));
		assertEquals(List.of(true, true, false), checked(contexts));
		// The checked SecureAppli and NonSecure boxes select the Secure and NonSecure projects.
		// The unchecked bootloader box adds nothing.
		assertEquals(Set.of("Secure", "NonSecure"), composite.getSelectedProject());
		assertEquals("tz", composite.getID());
		// The first click unchecks the secure box, but the second is refused, so one context
		// always stays selected: the boxes end as false, true, false.
		click(contexts.get(0), false);
		click(contexts.get(1), false);
		assertEquals(List.of(false, true, false), checked(contexts));
		assertEquals(Set.of("NonSecure"), composite.getSelectedProject());
		// reset restores both default contexts.
		composite.reset();
		assertEquals(List.of(true, true, false), checked(contexts));
		assertEquals(Set.of("Secure", "NonSecure"), composite.getSelectedProject());
		// Switches the structure by hand: TrustZone off, then Single on.
		click(radios.get(0), false);
		click(radios.get(1), true);
		assertEquals("single", composite.getID());
		assertEquals(Set.of("Appli"), composite.getSelectedProject());
		// In single mode the context boxes still exist, but their parent is hidden.
		assertFalse(buttons(composite, SWT.CHECK).get(0).getParent().getVisible());
		// The clicks, the reset and the switch together reach the options composite six times.
		// Only the count is pinned, not the kinds of call.
		assertEquals(6, options.told.size());

		target = MCUProductDbResources.getInstance().getTarget("MCU_M4_OK");
		composite = ProjectStructureCompositeFactory.createProjectStructureComposite(page, shell, SWT.NONE);
		// A target without TrustZone gets a composite with no radios and the id flat.
		assertTrue(buttons(composite, SWT.RADIO).isEmpty());
		assertEquals("flat", composite.getID());
		target = MCUProductDbResources.getInstance().getTarget("MCU_UNSUPPORTED");
		// Both an unsupported target and a null target give no composite, so callers must handle
		// null.
		assertNull(ProjectStructureCompositeFactory.createProjectStructureComposite(page, shell, SWT.NONE));
		target = null;
		assertNull(ProjectStructureCompositeFactory.createProjectStructureComposite(page, shell, SWT.NONE));
	}

	@Test
	void trustZoneContextOptions() {
		TrustZoneContextOptionsComposite composite = new TrustZoneContextOptionsComposite(shell, SWT.NONE);
		ITargetObject trustZoneByContext = MCUProductDbResources.getInstance().getTarget("MCU_TZ");
		// When hidden, the composite reports no TrustZone selection at all: null, not an empty
		// selection.
		composite.setVisibleAdapter(false, trustZoneByContext, options, true);
		assertFalse(composite.getVisible());
		assertNull(composite.getIocTrustZoneSelection());
		composite.setVisibleAdapter(true, trustZoneByContext, options, true);
		assertTrue(composite.getVisible());
		List<Button> boxes = buttons(composite, SWT.CHECK);
		assertEquals(List.of(true, true), checked(boxes));
		// The told list reads true/true from showing, then false/true after the secure box is
		// unchecked, then false/true again. So the refused click on the last box still calls the
		// hook, which reports the unchanged state.
		click(boxes.get(0), false);
		click(boxes.get(1), false);
		assertEquals(List.of(false, true), checked(boxes));
		assertEquals(List.of("true/true", "false/true", "false/true"), options.told);
		composite.setVisibleAdapter(true, MCUProductDbResources.getInstance().getTarget("MCU_M4_OK"), options, true);
		assertFalse(composite.getVisible());
		// TrustZone off, then on again for the same target: both boxes are checked anew
		composite.setVisibleAdapter(false, trustZoneByContext, options, false);
		composite.setVisibleAdapter(true, trustZoneByContext, options, false);
		click(boxes.get(1), false);
		// Skipping the first three entries leaves only what followed the re-show. So hiding the
		// composite, for either target, added no entry, and the non-secure box may now be
		// unchecked because secure is checked again.
		assertEquals(List.of("true/true", "true/false"), options.told.subList(3, options.told.size()));
	}

	@Test
	void radioGroupAcrossParents() {
		// A one-element array lets the anonymous class increment a counter captured from the
		// method.
		int[] updates = { 0 };
		RadioButtonGroup group = new RadioButtonGroup() {
			@Override
			public void doOnSelectionUpdate() {
				updates[0]++;
			}
		};
		// Each button gets its own parent, and SWT makes radios exclusive only within one parent,
		// so any exclusivity here comes from RadioButtonGroup.
		Button first = new Button(new Composite(shell, SWT.NONE), SWT.RADIO);
		Button second = new Button(new Composite(shell, SWT.NONE), SWT.RADIO);
		group.addToGroup(first);
		group.addToGroup(second);
		click(first, true);
		click(second, true);
		// The group deselected the first button, and doOnSelectionUpdate ran once per click.
		assertEquals(List.of(false, true), checked(List.of(first, second)));
		assertEquals(2, updates[0]);
		group.setEnabled(false);
		assertFalse(first.getEnabled() || second.getEnabled());
		group.clear();
		// clear disposes the buttons rather than only forgetting them.
		assertTrue(first.isDisposed() && second.isDisposed());
	}

	@Test
	void optionsGroupRefreshesTheWizard() {
		boolean[] complete = { false };
		Options[] created = { null };
		Wizard wizard = new Wizard() {
			@Override
			public boolean performFinish() {
				return true;
			}
		};
		wizard.addPage(new WizardPage("options") {
			@Override
			public void createControl(Composite parent) {
				created[0] = new Options(this, parent);
				setControl(created[0]);
			}

			@Override
			public boolean isPageComplete() {
				return complete[0];
			}
		});
		WizardDialog dialog = new WizardDialog(shell, wizard);
		// The dialog opens without blocking, so the test goes on while open creates the page
		// controls.
		dialog.setBlockOnOpen(false);
		dialog.open();
		assertTrue(created[0].created);
		complete[0] = true;
		// Changing the flag alone leaves Finish disabled, because the dialog re-reads page
		// completion only when asked.
		assertFalse(Ui.isFinishEnabled(dialog));
		created[0].refreshWizardOnUpdate();
		// refreshWizardOnUpdate made the dialog re-read isPageComplete, which now returns true.
		assertTrue(Ui.isFinishEnabled(dialog));
		dialog.close();
	}
}
