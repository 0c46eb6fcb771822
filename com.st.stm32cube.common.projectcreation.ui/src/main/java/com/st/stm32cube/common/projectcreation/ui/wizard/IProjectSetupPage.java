package com.st.stm32cube.common.projectcreation.ui.wizard;

import com.st.stm32cube.common.ecosystemintegration.registry.IIocTrustZoneSelection;
import com.st.stm32cube.common.projectcreation.core.ProjectLanguageEnum;
import com.st.stm32cube.common.projectcreation.structure.IProjectStructure;
import com.st.stm32cube.ide.mcu.productdb.core.ITargetObject;

import org.eclipse.jface.wizard.IWizardPage;

/**
 * Interface used to allow using part of project creation wizard
 *
 */
public interface IProjectSetupPage extends IWizardPage {

	/**
	 * Get the selected project language.
	 *
	 * @return Project language.
	 */
	ProjectLanguageEnum getProjectLanguage();

	/**
	 * The TrustZone is disabled by user in action.
	 *
	 * @return
	 */
	Boolean isTrustZoneDisabled();

	/**
	 * The multicore support is disabled by user in action.
	 *
	 * @return
	 */
	Boolean isMultiCpuDisabled();

	/**
	 * Get the selected project location.
	 * Project location is where the project folder is created.
	 *
	 * @return Project location.
	 */
	String getProjectLocation();

	/**
	 * Get the project name.
	 * Project name is given by user.
	 *
	 * @return Project name.
	 */
	 String getProjectName();

	/**
	 * Get the composite holding the project setup options.
	 * @return
	 */
	 MCUProjectCreationWizardProjectOptionsGroupCompositeAbstract getProjectSetupOptionComposite();


	/**
	 * Check if the import project flow is selected.
	 *
	 * @return true if Import from ioc is selected, else false.
	 */
	 boolean isIocImportFlow();

	/**
	 * Check if the import project flow is selected.
	 *
	 * @return true if Import from example is selected, else false.
	 */
	 boolean isExampleImportFlow();

	/**
	 * Get the IOC file chosen in page.
	 *
	 * @return Path of chosen IOC file if Import from IOC is selected, else null.
	 */
	 String getIocFile();


	 /**
	  * Check the page
	  */
	 void checkPage();

	 /**
	  * Project structure that this page's settings describe.
	  */
	 IProjectStructure getProjectStructureObject();

	 /**
	  * Target object for the project being set up.
	  */
	 ITargetObject getTargetObject();

	 /**
	  * TrustZone selection tied to the IOC context, as opposed to the user's on/off choice in
	  * isTrustZoneDisabled.
	  */
	 IIocTrustZoneSelection getIIocTrustZoneSelection();
}
