/*
 * Holds the user-interface strings for the project creation wizards as public static fields, which
 * Eclipse's NLS mechanism fills in when the class is first initialized. The static block passes
 * the class's canonical name as the bundle name. The properties file must therefore sit in the
 * same package under the same base name, and each field is matched to the key with exactly its
 * name. Callers read the fields directly, and the fields stay non-final because NLS assigns them
 * by reflection.
 */
package com.st.stm32cube.common.projectcreation.ui;

import org.eclipse.osgi.util.NLS;

/**
 * Extending NLS gives the static initializeMessages call and bind for formatting. A field with no
 * matching key is set to NLS's visible missing-message placeholder rather than left null, so a
 * misspelled key shows up as odd text in the UI instead of a NullPointerException.
 */
public class UiMessages extends NLS {

	//---------------------------------------------------------------------------------------------
	// Wizard related text
	//---------------------------------------------------------------------------------------------

	
	public static String NewProjectWizard_Title;
	/**
	 * Field names double as property keys, so renaming a field here means renaming its key in the
	 * properties file too. The compiler cannot detect a mismatch; only the placeholder text at
	 * runtime reveals it.
	 */
	public static String NewProjectFromMcuWizard_Title;
	public static String NewProjectFromBoardWizard_Title;
	
	/**
	 * Declaration order and grouping do not affect loading, since NLS matches purely by name, so
	 * fields can be moved between groups freely.
	 */
	public static String NewProjectWizard_TargetSetupPage_PageTitle_Text;
	public static String NewProjectWizard_TargetSetupPage_PageDescription_Text;
	public static String NewProjectFromMcuWizard_TargetSetupPage_PageDescription_Text;
	public static String NewProjectFromBoardWizard_TargetSetupPage_PageDescription_Text;
	public static String NewProjectWizard_ProjectSetupPage_PageTitle_Text;

	/**
	 * Values are read once, during class initialization; editing the properties file while the
	 * program runs does not change these fields.
	 */
	public static String NewProjectWizard_TargetSetupPage_RequiredSelection_Txt;
	public static String NewProjectFromMcuWizard_TargetSetupPage_RequiredSelection_Txt;
	public static String NewProjectFromBoardWizard_TargetSetupPage_RequiredSelection_Txt;
	
	public static String NewProjectWizard_ProjectSetupPage_PageDescription_Text;
	public static String NewProjectWizard_FirmwareSetupPage_PageTitle_Text;
	public static String NewProjectWizard_FirmwareSetupPage_PageDescription_Text;
	public static String NewProjectWizard_ProjectSetupPage_ProjectName_Label;
	public static String NewProjectWizard_ProjectSetupPage_DefaultProjectLocationUsage_Label;
	public static String NewProjectWizard_ProjectSetupPage_ProjectLocation_Label;
	public static String NewProjectWizard_ProjectSetupPage_BrowseProjectLocationButton_Label;
	public static String NewProjectWizard_ProjectSetupPage_BrowseProjectLocationDialog_Title;
	public static String NewProjectWizard_ProjectSetupPage_BrowseProjectLocationDialog_Text;
	public static String NewProjectWizard_ProjectSetupPage_RemoveProjectButton_Label;
	public static String NewProjectWizard_ProjectSetupPage_ProjectGroup_Label;
	public static String NewProjectWizard_ProjectSetupPage_OptionGroup_Label;
	public static String NewProjectWizard_ProjectSetupPage_ProjectOptionsGroup_ContributionError_Text;
	public static String NewProjectWizard_ProjectSetupPage_FirmwareOptionsGroup_ContributionError_Text;
	public static String NewProjectWizard_ProjectSetupPage_LanguageGroup_Label;
	public static String NewProjectWizard_ProjectSetupPage_TargetAdapterGroup_Label;
		
	/**
	 * Translations come from locale-suffixed files beside the base file, such as a _fr variant,
	 * and keys missing there fall back to the base file's value.
	 */
	public static String NewProjectWizard_ProjectSetupPage_TrustZoneEnablementButton_Label;

	public static String NewProjectWizard_ProjectSetupPage_MultiCpuEnablementButton_Label;
	
	public static String NewProjectWizard_ProjectSetupPage_ProjectStructureGroup_Label;
	public static String NewProjectWizard_FirmwareSetupPage_CreationOptionGroup_Label;
	public static String NewProjectWizard_FirmwareSetupPage_ExampleOptionGroup_Label;
	public static String NewProjectWizard_FirmwareSetupPage_FirmwareGroup_Label;
	public static String NewProjectWizard_FirmwareSetupPage_TargetReference_Label;
	public static String NewProjectWizard_FirmwareSetupPage_FirmwareReference_Label;
	public static String NewProjectWizard_FirmwareSetupPage_SwPackReference_Label;
	public static String NewProjectWizard_FirmwareSetupPage_FirmwareRepositoryGroup_Label;
	public static String NewProjectWizard_FirmwareSetupPage_FirmwareRepositoryPath_Label;
	public static String NewProjectWizard_FirmwareSetupPage_FirmwarePreferences_Hyperlink;

	public static String NewProjectWizard_FirmwareSetupPage_DefaultFirmwareName_Text;
	public static String NewProjectWizard_FirmwareSetupPage_DefaultFirmwareVersion_Text;
	public static String NewProjectWizard_FirmwareSetupPage_DefaultTargetName_Text;
	public static String NewProjectWizard_FirmwareSetupPage_DefaultFirmwareRepository_Text;
	
	/**
	 * The PreferencePage_ prefix differs from the wizard keys around it, but the field is loaded
	 * from the same bundle in the same pass.
	 */
	public static String PreferencePage_TopPage_PageLinkPrefix_Label;

	public static String NewProjectWizard_TargetSetupPage_Info_SelectionInjection_Acknowledge_Txt;
	public static String NewProjectWizard_TargetSetupPage_Error_SelectionInjection_InvalidTargetName_Txt;
	public static String NewProjectWizard_TargetSetupPage_Error_SelectionInjection_InvalidParent_Txt;
	public static String NewProjectWizard_TargetSetupPage_Error_SelectionInjection_InvalidExample_Txt;
	public static String NewProjectWizard_TargetSetupPage_Error_ProjectSelection_InvalidSelection_Txt;
	public static String NewProjectWizard_TargetSetupPage_Error_ProjectSelection_InvalidSelection_Title;
	public static String NewProjectWizard_TargetSetupPage_InjectionIgnored_InfoDialog_Title;
	public static String NewProjectWizard_TargetSetupPage_InjectionIgnored_InfoDialog_Message;
	/**
	 * The TargetSupportCheck_ keys likewise share this bundle even though they have no wizard
	 * prefix.
	 */
	public static String TargetSupportCheck_UnSupportedTargetName_Txt;
	public static String TargetSupportCheck_UnSupportedPreviewTargetName_Txt;
	
	public static String NewProjectWizard_WaitForCompletion_Txt;
	
	/**
	 * Keys must match these names exactly, including casing such as Ioc, because field-to-key
	 * matching is case-sensitive.
	 */
	public static String NewProjectFromIocWizard_Title;
	public static String NewProjectWizard_ProjectSetupPage_IocFileGroup_Label;
	public static String NewProjectWizard_ProjectSetupPage_IocFile_Label;
	public static String NewProjectWizard_ProjectSetupPage_BrowseIocFileButton_Label;
	public static String NewProjectWizard_ProjectSetupPage_BrowseIocFileDialog_Title;
	public static String NewProjectWizard_ProjectSetupPage_IocFile_EmptyError_Text;
	public static String NewProjectWizard_ProjectSetupPage_IocFile_InvalidFileError_Text;
	public static String NewProjectWizard_ProjectSetupPage_IocFile_InvalidTargetError_Text;
	public static String NewProjectWizard_ProjectSetupPage_IocFile_UnsupportedTargetError_Text;
	
	public static String NewProjectFromExampleWizard_Title;
	public static String NewProjectFromExampleWizard_TargetSetupPage_PageDescription_Text;
	public static String NewProjectFromExampleWizard_TargetSetupPage_RequiredSelection_Txt;
	public static String NewProjectFromExampleWizard_TargetSetupPage_UnSupportedIde_Txt;
	public static String NewProjectFromExampleWizard_TargetSetupPage_UnSupportedTarget_Txt;
	public static String NewProjectFromExampleWizard_ProjectSetupPage_DestinationCopyAlreadyExist_Txt;
	public static String NewProjectFromExampleWizard_FinishProcess_CopyMonitorTask_Txt;
	public static String NewProjectFromExampleWizard_FinishProcess_ProjectImportMonitorTask_Txt;
	public static String NewProjectFromExampleWizard_ProcessCopyFromFwPack_Job_Label;
	public static String NewProjectFromExampleWizard_ProcessImportProject_Job_Label;
	public static String NewProjectFromExampleWizard_TargetSetupPage_DeprecatedExample_Txt;
	public static String NewProjectFromExampleWizard_TargetSetupPage_ObsoleteExample_Txt;
	public static String NewProjectFromExampleWizard_ProcessSetupCopyFromFwPack_Job_Label;
	public static String NewProjectFromExampleWizard_FinishProcess_SetupCopyMonitorTask_Txt;
	public static String NewProjectFromExampleWizard_TargetSetupPage_UnsupportedDesktop_Txt;

	
	//Example import MgrStatus traces definition
	public static String NewProjectFromExampleWizard_ExampleImport_FailOnFwLack_Txt;
	/**
	 * These failure texts are loaded like every other field here; the class itself links them to
	 * no status value.
	 */
	public static String NewProjectFromExampleWizard_ExampleImport_FailOnSwLack_Txt;
	public static String NewProjectFromExampleWizard_ExampleImport_FailOnCopy_Txt;
	public static String NewProjectFromExampleWizard_ExampleImport_FailOnLocalProjectLack_Txt;
	public static String NewProjectFromExampleWizard_ExampleImport_FailOnImport_Txt;
	public static String NewProjectFromExampleWizard_ExampleImport_FailOnInternalError_Txt;
	


	/**
	 * The private constructor blocks instantiation; NLS works on the class object and its static
	 * fields, so no instance is ever needed.
	 */
	private UiMessages() {
	}

	static {
		// initialize resource bundle
		NLS.initializeMessages(UiMessages.class.getCanonicalName(), UiMessages.class);
	}

}
