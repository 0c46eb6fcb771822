package example.projectsetup;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;

/**
 * Example: a wizard whose one page uses the project setup controls as the IDE's page does.
 */
public class ProjectSetupControlsWizard extends Wizard implements INewWizard {

	/**
	 * Default constructor
	 */
	public ProjectSetupControlsWizard() {
		setWindowTitle("Project setup controls (example)"); //$NON-NLS-1$
	}

	@Override
	public void init(IWorkbench workbench, IStructuredSelection selection) {
		// nothing to preset
	}

	@Override
	public void addPages() {
		addPage(new ProjectSetupPage());
	}

	@Override
	public boolean performFinish() {
		return true;
	}
}
