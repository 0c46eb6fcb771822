/*
 * Defines an SWT composite contract for choosing project sub-contexts: reading the selected names,
 * reacting to a toggled button, restoring defaults and returning the current structure's
 * identifier.
 */
package com.st.stm32cube.common.projectcreation.ui.projectStructure;

import java.util.Set;

import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

public abstract class IProjectStructureComposite extends Composite{

	public IProjectStructureComposite(Composite parent, int style) {
		super(parent, style);

	}

	public abstract Set<String> getSelectedProject();

	public abstract void setSelectedProject(Button button);
	
	public abstract void reset();
	
	public abstract String getID();

}
