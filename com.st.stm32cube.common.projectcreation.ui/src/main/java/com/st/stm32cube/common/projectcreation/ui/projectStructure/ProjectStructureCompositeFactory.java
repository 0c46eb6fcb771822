/*
 * Creates the structure selector from the structures of the current target's MCU. It returns null
 * when the page has no target or the MCU returns no structure set, so callers must check for null.
 */
package com.st.stm32cube.common.projectcreation.ui.projectStructure;

import com.st.stm32cube.common.projectcreation.ui.wizard.IProjectSetupPage;
import com.st.stm32cube.ide.mcu.productdb.core.Structure;

import java.util.Set;

import org.eclipse.swt.widgets.Composite;

public class ProjectStructureCompositeFactory {
	public static IProjectStructureComposite createProjectStructureComposite(IProjectSetupPage projectSetupPage, Composite parent, int style) {
		if (projectSetupPage.getTargetObject() != null)  {
			Set<Structure> projectStructures = projectSetupPage.getTargetObject().getMcu().getStructures();
			if (projectStructures != null) {
				return new ProjectCompositeAbstract(parent, style, projectSetupPage, projectStructures);
			}

		} return null;
		
	}
}
