package com.st.stm32cube.common.projectcreation.ui.wizard;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;

/**
 * Common base of the project creation wizards: the target setup page comes first; the project
 * and firmware setup pages are the IDE's own.
 *
 */
public abstract class STM32ProjectWizardAbstract extends Wizard implements ISTM32ProjectWizard, INewWizard {

	/**
	 * Structure of a project imported from an example, handed to the example import providers.
	 */
	public static class ExampleProjectStructure {
	}

	private final String targetSetupPageDescription;

	private TargetSetupPageAbstract targetSetupPage;

	/**
	 * @param title the wizard title
	 * @param targetSetupPageDescription the description of the target setup page
	 */
	protected STM32ProjectWizardAbstract(String title, String targetSetupPageDescription) {
		setWindowTitle(title);
		this.targetSetupPageDescription = targetSetupPageDescription;
	}

	@Override
	public void init(IWorkbench workbench, IStructuredSelection selection) {
		// the selection does not preset the target
	}

	@Override
	public void addPages() {
		targetSetupPage = new TargetSetupPage();
		targetSetupPage.setDescription(targetSetupPageDescription);
		addPage(targetSetupPage);
	}

	/**
	 * The project is created by the IDE's later pages and providers.
	 */
	@Override
	public boolean performFinish() {
		return true;
	}

	@Override
	public ITargetSetupPage getTargetSetupPage() {
		return targetSetupPage;
	}

	/**
	 * @return null: the project setup page is the IDE's own
	 */
	@Override
	public IProjectSetupPage getProjectSetupPage() {
		return null;
	}

	/**
	 * @return null: the firmware setup page is the IDE's own
	 */
	@Override
	public IFirmwareSetupPage getFirmwareSetupPage() {
		return null;
	}
}
