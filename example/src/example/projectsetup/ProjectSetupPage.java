/*
 * Builds a project setup page whose text field looks up a target in the product data and on each
 * edit rebuilds the project structure selector and TrustZone contexts inside it. The page is
 * complete only while the typed name resolves to a target. The nested Options composite is handed
 * to the controls as the page's options composite. Options shows each hook's message on a label,
 * then refreshes the wizard. Options also reads the page's target, TrustZone check box and
 * structure back through its wizard page, so every control that calls into it must be built after
 * it.
 */
package example.projectsetup;

import com.st.stm32cube.common.ecosystemintegration.registry.IIocTrustZoneSelection;
import com.st.stm32cube.common.projectcreation.core.ProjectLanguageEnum;
import com.st.stm32cube.common.projectcreation.structure.IProjectStructure;
import com.st.stm32cube.common.projectcreation.ui.UiMessages;
import com.st.stm32cube.common.projectcreation.ui.projectStructure.IProjectStructureComposite;
import com.st.stm32cube.common.projectcreation.ui.projectStructure.ProjectStructureCompositeFactory;
import com.st.stm32cube.common.projectcreation.ui.projectStructure.TrustZoneContextOptionsComposite;
import com.st.stm32cube.common.projectcreation.ui.utils.RadioButtonGroup;
import com.st.stm32cube.common.projectcreation.ui.wizard.IProjectSetupPage;
import com.st.stm32cube.common.projectcreation.ui.wizard.MCUProjectCreationWizardProjectOptionsGroupCompositeAbstract;
import com.st.stm32cube.ide.mcu.productdb.MCUProductDbResources;
import com.st.stm32cube.ide.mcu.productdb.core.ITargetObject;

import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Example: a project setup page as the IDE's own would be, handing itself and its options
 * composite to the controls: a target name looked up in the product data, a TrustZone check box,
 * the project structure selector, the TrustZone contexts, a language chosen by two radio buttons
 * in different composites, and the options composite.
 */
public class ProjectSetupPage extends WizardPage implements IProjectSetupPage {

	/**
	 * Null until the typed name resolves; getTarget gives null for an unknown name or a record
	 * that is neither an MCU nor a board.
	 */
	private ITargetObject target;
	private Button trustZone;
	private Button cppLanguage;
	private Group structureGroup;
	/**
	 * Replaced on every edit of the target name; Options reads its selected project through the
	 * page, so it must exist before that hook runs.
	 */
	private IProjectStructureComposite structure;
	private TrustZoneContextOptionsComposite trustZoneContexts;
	private Options options;

	/**
	 * Default constructor
	 */
	public ProjectSetupPage() {
		super("projectSetup"); //$NON-NLS-1$
		setTitle(UiMessages.NewProjectWizard_ProjectSetupPage_PageTitle_Text);
		setDescription("Type a target name of the product data, such as MCU_TZ or MCU_M4_OK."); //$NON-NLS-1$
		// Only checkPage, run after an edit of the target name, can complete the page.
		setPageComplete(false);
	}

	@Override
	public void createControl(Composite parent) {
		Composite page = new Composite(parent, SWT.NONE);
		page.setLayout(new GridLayout());
		new Label(page, SWT.NONE).setText("Target:"); //$NON-NLS-1$
		Text targetName = new Text(page, SWT.BORDER);
		targetName.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		trustZone = new Button(page, SWT.CHECK);
		trustZone.setText(UiMessages.NewProjectWizard_ProjectSetupPage_TrustZoneEnablementButton_Label);
		// SWT keeps radio buttons exclusive only among siblings, so C and C++ sit in separate
		// composites and are joined by the RadioButtonGroup below.
		Composite c = new Composite(page, SWT.NONE);
		c.setLayout(new RowLayout());
		Button cLanguage = new Button(c, SWT.RADIO);
		cLanguage.setText("C"); //$NON-NLS-1$
		cLanguage.setSelection(true);
		Composite cpp = new Composite(page, SWT.NONE);
		cpp.setLayout(new RowLayout());
		cppLanguage = new Button(cpp, SWT.RADIO);
		cppLanguage.setText("C++"); //$NON-NLS-1$
		structureGroup = new Group(page, SWT.NONE);
		structureGroup.setText(UiMessages.NewProjectWizard_ProjectSetupPage_ProjectStructureGroup_Label);
		structureGroup.setLayout(new GridLayout());
		structureGroup.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		trustZoneContexts = new TrustZoneContextOptionsComposite(page, SWT.NONE);
		// Created before the language group and the listeners, whose callbacks all call into
		// options.
		options = new Options(this, page);
		RadioButtonGroup language = new RadioButtonGroup() {
			@Override
			public void doOnSelectionUpdate() {
				// getProjectLanguage reads only the C++ button, so the message says C whenever C++
				// is unselected.
				options.tell("language " + getProjectLanguage()); //$NON-NLS-1$
			}
		};
		language.addToGroup(cLanguage);
		language.addToGroup(cppLanguage);
		// With no target typed yet, the contexts start hidden.
		trustZoneContexts.setVisibleAdapter(false, null, options, false);
		// Each keystroke looks the name up again; an unknown name gives a null target and leaves
		// the page incomplete.
		targetName.addModifyListener(e -> {
			target = MCUProductDbResources.getInstance().getTarget(targetName.getText());
			if (structure != null) {
				// The old selector is disposed first, so the group holds only the one built for
				// the current target.
				structure.dispose();
			}
			structure = ProjectStructureCompositeFactory.createProjectStructureComposite(this, structureGroup, SWT.NONE);
			// Uses the check box's current state, so contexts follow the new target without a
			// click on TrustZone.
			trustZoneContexts.setVisibleAdapter(trustZone.getSelection(), target, options, true);
			checkPage();
		});
		trustZone.addListener(SWT.Selection, e -> {
			// The hook runs before the contexts update, so it reports the new check box state
			// through isTrustZoneDisabled.
			options.doOnTrustZoneEnablementUpdate();
			trustZoneContexts.setVisibleAdapter(trustZone.getSelection(), target, options, false);
		});
		setControl(page);
	}

	@Override
	public ProjectLanguageEnum getProjectLanguage() {
		return cppLanguage.getSelection() ? ProjectLanguageEnum.CPP : ProjectLanguageEnum.C;
	}

	@Override
	public Boolean isTrustZoneDisabled() {
		return !trustZone.getSelection();
	}

	@Override
	public Boolean isMultiCpuDisabled() {
		return true;
	}

	@Override
	public String getProjectLocation() {
		return null;
	}

	@Override
	public String getProjectName() {
		return null;
	}

	@Override
	public MCUProjectCreationWizardProjectOptionsGroupCompositeAbstract getProjectSetupOptionComposite() {
		return options;
	}

	@Override
	public boolean isIocImportFlow() {
		return false;
	}

	@Override
	public boolean isExampleImportFlow() {
		return false;
	}

	@Override
	public String getIocFile() {
		return null;
	}

	@Override
	public void checkPage() {
		// Completion depends only on the target; language, TrustZone and structure choices never
		// block it.
		setPageComplete(target != null);
	}

	@Override
	public IProjectStructure getProjectStructureObject() {
		return null;
	}

	@Override
	public ITargetObject getTargetObject() {
		return target;
	}

	@Override
	public IIocTrustZoneSelection getIIocTrustZoneSelection() {
		return trustZoneContexts.getIocTrustZoneSelection();
	}

	/**
	 * The options composite: shows on a label what each hook was told, then refreshes the wizard.
	 */
	static class Options extends MCUProjectCreationWizardProjectOptionsGroupCompositeAbstract {

		private Label told;

		Options(IWizardPage page, Composite parent) {
			super(page, parent, SWT.NONE);
		}

		@Override
		public void createControl(Composite parent) {
			parent.setLayout(new GridLayout());
			told = new Label(parent, SWT.WRAP);
			told.setText("Options: nothing told yet"); //$NON-NLS-1$
		}

		/**
		 * Every hook ends here: the label shows only the latest message.
		 */
		void tell(String text) {
			told.setText("Options told: " + text); //$NON-NLS-1$
			// The wrapping label's new text can change its size, so the whole page is laid out
			// again before the wizard refreshes.
			getParent().layout(true, true);
			refreshWizardOnUpdate();
		}

		@Override
		public void doOnTrustZoneEnablementUpdate() {
			// The cast holds because the constructor's page is always the ProjectSetupPage that
			// built this composite.
			tell("TrustZone " + (((IProjectSetupPage) getWizardPage()).isTrustZoneDisabled() ? "disabled" : "enabled")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}

		@Override
		public void doOnTrustZoneByContextEnablementUpdate(IIocTrustZoneSelection selection) {
			tell("contexts secure " + selection.isSecureSelected() + ", non-secure " + selection.isNonSecureSelected()); //$NON-NLS-1$ //$NON-NLS-2$
		}

		@Override
		public void doOnProjectStructureEnablementUpdate() {
			// A nested class may read the page's private structure field directly.
			tell("project structure " + ((ProjectSetupPage) getWizardPage()).structure.getSelectedProject()); //$NON-NLS-1$
		}
	}
}
