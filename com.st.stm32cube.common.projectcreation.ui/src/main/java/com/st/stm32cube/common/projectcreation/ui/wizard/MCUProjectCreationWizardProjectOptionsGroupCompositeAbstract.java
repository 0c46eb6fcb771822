package com.st.stm32cube.common.projectcreation.ui.wizard;

import com.st.stm32cube.common.ecosystemintegration.registry.IIocTrustZoneSelection;

import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.widgets.Composite;

/**
 * This abstract composite have to be overridden by IDE in order to have the group of option for project creation generic wizard.
 *
 *
 */
public abstract class MCUProjectCreationWizardProjectOptionsGroupCompositeAbstract extends Composite {

	private IWizardPage wizardPage;

	public MCUProjectCreationWizardProjectOptionsGroupCompositeAbstract(IWizardPage parentPage, Composite parent, int style){
		super(parent, style);
		// Assigned before createControl so that subclasses can call getWizardPage inside it.
		this.wizardPage = parentPage;
		// Runs during this constructor, so subclass field initializers have not run yet;
		// createControl must not rely on subclass fields.
		this.createControl(this);
		this.setBackground(parent.getBackground());
	}

	public abstract void createControl(Composite parent);

	/**
	 * Check whether the group of option is valid (by default returns true).
	 *
	 * @return {@code true} if the input has been validated for creating a project with the
	 * 			current configuration.
	 */
	public boolean isOptionGroupValid() {
		return true;
	}

	/**
	 * Check whether the wizard can flip to next wizard page. For instance
	 * when a project cannot be created with the current configuration,
	 * here is where we have to disable the `Next` button.
	 *
	 * @return {@code true} if the wizard can flip to next page (by default returns true).
	 */
	public boolean canFlipToNextPage() {
		return true;
	}

	/**
	 * Method to be called to refresh the bottom wizard buttons
	 */
	public void refreshWizardOnUpdate() {
		wizardPage.isPageComplete();
		// Requires the page to be added to a wizard that has a container; otherwise getWizard or
		// getContainer yields null.
		wizardPage.getWizard().getContainer().updateButtons();
	}


	public IWizardPage getWizardPage() {
		return this.wizardPage;
	}


	/**
	 * Null means this group offers no mode; subclasses override it to return a mode id.
	 */
	public Integer getProjectRootModeId() {
		return null;
	}

	public Integer getProjectStructureModeId() {
		return null;
	}

	/**
	 * These hooks do nothing by default; subclasses override only the updates they react to.
	 */
	public void doOnTrustZoneEnablementUpdate() {

	}

	public void doOnTrustZoneByContextEnablementUpdate(IIocTrustZoneSelection iocTrustZoneSelection) {

	}

	public void doOnMultiCpuEnablementUpdate() {

	}

	public void doOnProjectStructureEnablementUpdate() {

	}

	public void doOnProjectLocationUpdate() {

	}

	public String getProjectLocation() {
		return null;
	}
}
