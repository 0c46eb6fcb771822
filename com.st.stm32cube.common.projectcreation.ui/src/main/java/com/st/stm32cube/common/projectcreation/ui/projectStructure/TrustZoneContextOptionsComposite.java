/*
 * Shows Secure and NonSecure check boxes for series whose TrustZone is chosen per context, and
 * mirrors their state into an IIocTrustZoneSelection that each click pushes to the project options
 * composite. The listeners call the stored options composite, so it must be set through
 * setVisibleAdapter or the setter before any box is clicked. Hiding the row drops the selection to
 * null; showing it again, or switching the target, starts a fresh selection with both contexts
 * checked.
 */
package com.st.stm32cube.common.projectcreation.ui.projectStructure;

import com.st.stm32cube.common.ecosystemintegration.registry.IIocTrustZoneSelection;
import com.st.stm32cube.common.projectcreation.ui.wizard.MCUProjectCreationWizardProjectOptionsGroupCompositeAbstract;
import com.st.stm32cube.ide.mcu.productdb.core.ITargetObject;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

public class TrustZoneContextOptionsComposite extends Composite{

	Button secure, nonSecure;
	IIocTrustZoneSelection iocTrustZoneSelection;
	MCUProjectCreationWizardProjectOptionsGroupCompositeAbstract projectSetupProjectOptionsComposite;
	
	public TrustZoneContextOptionsComposite(Composite parent, int style) {
		super(parent, style);
		setLayout(new GridLayout(2, false));
		setLayoutData(new GridData(SWT.FILL, SWT.NONE, true, false));
		
		// The boxes start unchecked; reInit is what first checks both.
		iocTrustZoneSelection = new IIocTrustZoneSelection();
		
		secure = new Button(this, SWT.CHECK);
		secure.setText("Secure");
		secure.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// keep at least one context selected
				if (!secure.getSelection() && !nonSecure.getSelection()) {
					// This re-checks the box that was just cleared, so the selection pushed below
					// still has this context turned on.
					secure.setSelection(true);
				}
				// Only this box's flag is written here; the other flag keeps its last value, which
				// reInit set to true.
				iocTrustZoneSelection.setIsSecureSelected(secure.getSelection());
				getProjectSetupProjectOptionsComposite().doOnTrustZoneByContextEnablementUpdate(iocTrustZoneSelection);
			}
		});
		
		nonSecure = new Button(this, SWT.CHECK);
		nonSecure.setText("NonSecure");
		nonSecure.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// keep at least one context selected
				if (!nonSecure.getSelection() && !secure.getSelection()) {
					nonSecure.setSelection(true);
				}
				iocTrustZoneSelection.setIsNonSecureSelected(nonSecure.getSelection());
				getProjectSetupProjectOptionsComposite().doOnTrustZoneByContextEnablementUpdate(iocTrustZoneSelection);
			}
		});
	}
	
	public void setVisibleAdapter(boolean isTrustZoneEnabled, ITargetObject targetObject, MCUProjectCreationWizardProjectOptionsGroupCompositeAbstract projectSetupProjectOptionsComposite, boolean isTargetUpdated) {
		setProjectSetupProjectOptionsComposite(projectSetupProjectOptionsComposite);
		if (isTrustZoneEnabled == false) {
			// Trust Zone disabled: hide the context options
			setVisible(isTrustZoneEnabled);
			((GridData) getLayoutData()).exclude = !isTrustZoneEnabled;
			// getIocTrustZoneSelection returns null from here until TrustZone is enabled again on
			// a per-context series.
			this.iocTrustZoneSelection = null;
			
			getParent().getShell().pack();
		} else {
			// With a null target nothing changes: visibility and selection keep their previous
			// state.
			if (targetObject != null) {
				// Series without per-context TrustZone keep the row hidden and their selection
				// object untouched. If enabled is true, isTargetUpdated is false and a selection
				// already exists, the boxes and flags stay as the user left them.
				boolean isTrustZoneByContext = targetObject.getMcu().getSerie().isTrustZoneByContext();
				// Selection is reset when the target changed, or when TrustZone was disabled since,
				// so the user's choice survives other updates.
				if (isTrustZoneByContext && (isTargetUpdated || this.iocTrustZoneSelection == null)) {
					this.iocTrustZoneSelection = new IIocTrustZoneSelection();
					reInit();
				}
				setVisible(isTrustZoneByContext);
				((GridData) getLayoutData()).exclude = !isTrustZoneByContext;

				getParent().getShell().pack();
			} 
		}
		
	}
	
	/**
	 * Checks both boxes, sets both flags and notifies the options composite once, which
	 * setVisibleAdapter stores before calling this.
	 */
	private void reInit() {
		this.secure.setSelection(true);
		this.nonSecure.setSelection(true);
		this.iocTrustZoneSelection.setIsNonSecureSelected(true);
		this.iocTrustZoneSelection.setIsSecureSelected(true);
		this.projectSetupProjectOptionsComposite.doOnTrustZoneByContextEnablementUpdate(this.iocTrustZoneSelection);
	}

	/**
	 * @return the iocTrustZoneSelection
	 */
	public IIocTrustZoneSelection getIocTrustZoneSelection() {
		return iocTrustZoneSelection;
	}

	/**
	 * @return the projectSetupProjectOptionsComposite
	 */
	public MCUProjectCreationWizardProjectOptionsGroupCompositeAbstract getProjectSetupProjectOptionsComposite() {
		return projectSetupProjectOptionsComposite;
	}

	/**
	 * @param projectSetupProjectOptionsComposite the projectSetupProjectOptionsComposite to set
	 */
	public void setProjectSetupProjectOptionsComposite(
			MCUProjectCreationWizardProjectOptionsGroupCompositeAbstract projectSetupProjectOptionsComposite) {
		this.projectSetupProjectOptionsComposite = projectSetupProjectOptionsComposite;
	}
}
