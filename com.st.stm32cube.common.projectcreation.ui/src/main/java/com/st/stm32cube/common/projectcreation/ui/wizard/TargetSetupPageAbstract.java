package com.st.stm32cube.common.projectcreation.ui.wizard;

import com.st.stm32cube.common.ecosystemintegration.core.CpuCoreEnum;
import com.st.stm32cube.common.ecosystemintegration.core.MCUEcoSystemIntegrationHelper;
import com.st.stm32cube.common.ecosystemintegration.core.MarketingStatusEnum;
import com.st.stm32cube.common.ecosystemintegration.ui.core.MCUEcoSystemIntegrationUiHelper;
import com.st.stm32cube.common.ecosystemintegration.ui.registry.IIdeDescriptor;
import com.st.stm32cube.common.ecosystemintegration.ui.registry.IIdeDescriptor.IdeSupportStatus;
import com.st.stm32cube.common.ecosystemintegration.ui.registry.IIdeDescriptor.InfoDialog;
import com.st.stm32cube.common.ecosystemintegration.ui.registry.ITargetSelectorAdapter;
import com.st.stm32cube.common.ecosystemintegration.ui.registry.ITargetSelectorAdapter.ExampleLibraryTypeEnum;
import com.st.stm32cube.common.ecosystemintegration.ui.registry.ITargetSelectorAdapter.IDEEnum;
import com.st.stm32cube.common.ecosystemintegration.ui.registry.ITargetSelectorAdapter.ITargetSelectionListener;
import com.st.stm32cube.common.ecosystemintegration.ui.registry.ITargetSelectorAdapter.TargetSelectorTabEnum;
import com.st.stm32cube.common.logger.MCULoggerPlugin;
import com.st.stm32cube.common.projectcreation.MCUProjectCreationPlugin;
import com.st.stm32cube.common.projectcreation.ui.UiMessages;
import com.st.stm32cube.common.projectcreation.ui.registry.IMCUProjectCreationProcessOperationProvider;
import com.st.stm32cube.common.utils.MCUUtilsPlugin;
import com.st.stm32cube.ide.mcu.productdb.MCUProductDbResources;
import com.st.stm32cube.ide.mcu.productdb.core.Cpu;
import com.st.stm32cube.ide.mcu.productdb.core.ITargetObject;

import java.awt.Desktop;
import java.awt.Dimension;
import java.util.EventObject;
import java.util.HashSet;
import java.util.Set;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.SWTException;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

/**
 * First page of the wizard: it make the user choose a target.
 * 
 */
public abstract class TargetSetupPageAbstract extends WizardPage implements
      ITargetSetupPage {

   /**
    * Runtime argument that disables lazy loading. It also makes createControl promote the example
    * tab.
    */
   public static final String ARG_NO_LAZY_LOADING = "-noLazyLoad"; // $NON-NLS-1$

   /**
    * composite holding the target selector
    */
   private Composite pageRootComposite;
   
   /**
    * target selection component adapter
    */
   private ITargetSelectorAdapter targetSelector;
   /**
    * AWT/SWT adapter id
    */
   private static final String AWT_SWT_ADAPTER_TARGETSELECTOR = "TargetSelectorAdapterAbstractInstance"; //$NON-NLS-1$

   /**
    * target Selector width
    */
   private int targetSelectorWidth;

   /**
    * parent wizard size
    */
   private Point parentWizardSize;

   /**
    * visibility status
    */
   private boolean isVisible;

   /**
    * target selection validity status
    */
   private boolean isTargetValid;
   /**
    * example selection validity status
    */
   private boolean isExampleValid;
   /**
    * example selection status
    */
   private boolean isExampleDeprecated;
   
   /**
    * error/info dialog
    */
   private InfoDialog msgDialog;
   /**
    * Target Selection listener
    */
   private ITargetSelectionListener targetSelectorListener;
   /**
    * target hard coded
    */
   private static Boolean isTargetDefinedAtRuntime = null;
 
   /**
    * supported targets
    */
   private static Set<String> targetSelectorSupportedTargetsRefName;

   /**
    * ARG_TARGET_NAME : target name used
    */
  private static final String ARG_TARGET_NAME = "-targetName"; // $NON-NLS-1$

   /**
    * Default Construtor
    */
   public TargetSetupPageAbstract(){
      // The page title also serves as the page name.
      super(UiMessages.NewProjectWizard_TargetSetupPage_PageTitle_Text);
      // page title and message
      setTitle(UiMessages.NewProjectWizard_TargetSetupPage_PageTitle_Text);
      setDescription(UiMessages
            .NewProjectWizard_TargetSetupPage_PageDescription_Text);
      // visibility depends on the target injection
      isVisible= !isTargetDefinedAtRuntime();
   }
   
   /**
    * @wbp.parser.entryPoint
    */
   @Override
   public void createControl(Composite parent) {
      // main page composite
      pageRootComposite = new Composite(parent, SWT.NONE);
      pageRootComposite.setLayout(new GridLayout());
      pageRootComposite.setLayoutData(new GridData(GridData.FILL, GridData.FILL,
            true, true));

      // target Selector
      targetSelector = MCUEcoSystemIntegrationUiHelper.getTargetSelector();
      if(targetSelector==null){
         //can not be resolved => cancel current wizard, the page stays empty
         getWizard().performCancel();
      }
      // When a target is injected at runtime, the page is hidden, so no listener is registered and
      // no selector is added to the composite. The same holds when no selector is resolved.
      if(isVisible && targetSelector!=null){
         /**
          * Target selection listener : 
          * - update target selection 
          * - reset example selection if a target change is detected.
          */
         targetSelectorListener = new ITargetSelectionListener(){
            @Override
            public void targetSelected(final EventObject event) {
            	// The example is re-evaluated only for a valid target. With an invalid target, the
            	// example flags keep their previous values.
            	setSelectedTarget(getSelectedTargetName());
            	if(isTargetValid) {
            	   setSelectedExample(targetSelector.getExample());
            	}
           }
         };
         targetSelector.addTargetSelectionListener(targetSelectorListener);
         
         /**
          * Determine page position in wizard content
          */
         TargetSelectorTabEnum promotedSelectorTab = null; 
         // With "-noLazyLoad", the example tab is promoted whatever the wizard type. For wizard
         // types not listed here, the tab stays null.
         if(!isLazyLoadingEnabled()) {
        	promotedSelectorTab = TargetSelectorTabEnum.EXAMPLE_TAB;
         } else if(getWizard() instanceof STM32ProjectWizard){
        	 promotedSelectorTab = TargetSelectorTabEnum.MCU_TAB;
         } else if(getWizard() instanceof STM32ProjectFromMcuWizard){
        	 promotedSelectorTab = TargetSelectorTabEnum.MCU_TAB;
         } else  if(getWizard() instanceof STM32ProjectFromBoardWizard){
        	 promotedSelectorTab = TargetSelectorTabEnum.BOARD_TAB;
         } else  if(getWizard() instanceof STM32ProjectFromExampleWizard){
        	 promotedSelectorTab = TargetSelectorTabEnum.EXAMPLE_TAB;
         }
         // add target selector in the design
         targetSelector.addTargetSelector(pageRootComposite, promotedSelectorTab);
         /**
          * add data AWT/SWT : use to get reference even in the injection 
          * case within an other plugin.
          */
         getContainer().getShell().getParent().setData(
        		 	AWT_SWT_ADAPTER_TARGETSELECTOR,targetSelector);
         
         /**
          * update page width member depending on the layout evolution
          */
         Dimension targetSelectorSize = targetSelector.getSize();
         // The width is recorded here so setVisible can size the shell. It stays 0 when the size
         // is unknown, and setVisible treats 0 as "use the full monitor width".
         if(targetSelectorSize != null){
            targetSelectorWidth = targetSelectorSize.width;
         }
      }
      
      // The control is set even when the page is hidden, so the wizard always has a control for
      // this page.
      setControl(pageRootComposite);
   }

   /**
    * Parses example selection depending on available example.Display status 
    * message into the wizard page.
    * @param exampleName selected example
    */
   private void setSelectedExample(final String exampleName) {
      // reset example status
      isExampleValid = true;
      // Both flags are reset first so the status of a previously selected example does not carry
      // over to this one.
      isExampleDeprecated=false;
      
      // A null example leaves the flags at valid and not deprecated, and no message or button
      // refresh is queued.
      if(exampleName!=null){
         /**
          * Example support evaluation
          */
         if (!MCUEcoSystemIntegrationUiHelper.getIdeDescriptor()
               .getIdeSupportStatus(getTargetSelector().getBoard())
               .isSupported()
               && !MCUEcoSystemIntegrationUiHelper.getIdeDescriptor()
               .getIdeSupportStatus(getTargetSelector().getMcu())
               .isSupported()) {
            // The example is rejected only when neither the board nor the MCU is supported by the
            // IDE.
            PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable() {

                  @Override
                  public void run() {
                     setMessage(
                           UiMessages.NewProjectFromExampleWizard_TargetSetupPage_UnSupportedTarget_Txt,
                           IMessageProvider.WARNING);
                  }
               });
            isExampleValid = false;
         } else {
            /**
             * Depending on marketing status
             */
            MarketingStatusEnum  marketingStatus = getTargetSelector().getSelectedExampleMarketingStatus();
            if(MarketingStatusEnum.DEPRECATED.equals(marketingStatus)){
               // A deprecated example stays valid when desktop support is available and gets only
               // a warning. Without desktop support it becomes invalid and gets an error. In both
               // cases it is flagged deprecated.
               if (Desktop.isDesktopSupported()) {
                  PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable() {

                        @Override
                        public void run() {
                           setMessage(
                                 UiMessages.NewProjectFromExampleWizard_TargetSetupPage_DeprecatedExample_Txt,
                                 IMessageProvider.WARNING);
                        }
                     });                  
               }else{
                  PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable() {

                     @Override
                     public void run() {
                        setMessage(
                              UiMessages.NewProjectFromExampleWizard_TargetSetupPage_UnsupportedDesktop_Txt,
                              IMessageProvider.ERROR);
                     }
                  });                  
                  isExampleValid = false;
               }
               isExampleDeprecated = true;
            }else if(MarketingStatusEnum.OBSOLETE.equals(marketingStatus)){
               // Obsolete examples are always invalid. The deprecated flag stays false for them.
               PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable() {

                  @Override
                  public void run() {
                     setMessage(
                           UiMessages.NewProjectFromExampleWizard_TargetSetupPage_ObsoleteExample_Txt,
                           IMessageProvider.ERROR);
                  }
               });
               isExampleValid = false;
            }
         }
         /**
          * Update UI depending on the status:
          * - reset error if no error detected
          * - update button status on first page
          */
         PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable() {

            // This runnable is queued after any message runnable above, so updateButtons re-reads
            // isPageComplete with the final flags. Messages are cleared only when none was set.
            @Override
            public void run() {
               if(getWizard().getContainer()!=null){
                  getWizard().getContainer().updateButtons();
               }
               if(isExampleValid && !isExampleDeprecated){
                  setMessage(null, IMessageProvider.WARNING);
                  setMessage(null, IMessageProvider.NONE);
                  setMessage(null, IMessageProvider.INFORMATION);
                  setMessage(null, IMessageProvider.ERROR);
               }
            }
         });
      }
   }

   /**
    * Parses target selection depending on MCU/Board IDE support. Display status 
    * message into the wizard page.
    * @param targetName selected target
    * @return true if the target is supported by the Ide
    */
   @Override
   public boolean setSelectedTarget(final String targetName) {
      // Messages of the previous target are cleared first, on the UI thread like the ones set
      // below, which are queued after this.
      PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable() {
         @Override
         public void run() {
            setErrorMessage(null);
            setMessage(null);
         }
      });
      // Every path returns true. The outcome is recorded in isTargetValid, which isPageComplete
      // reads.
      if(targetName == null){
         isTargetValid = false;
         // With no target, the deprecated flag is dropped and the UI update only refreshes the buttons,
         // because the status passed is null.
         isExampleDeprecated = false;
         
    	  updateUiOnTargetValidation(null);
    	  return true;
      }else{
	      // Cleared first so that each early return below leaves the target invalid.
	      isTargetValid = false;
	      if (targetName != null) {
	          // Detect support status of the target name
	          IdeSupportStatus ideSupportStatus = MCUEcoSystemIntegrationUiHelper
	              .getIdeDescriptor().getIdeSupportStatus(targetName);
	          // if target is unsupported
	          if (!ideSupportStatus.isSupported()) {
	            // show info dialog if needed
	    	    updateUiOnTargetValidation(ideSupportStatus);
	            // Unsupported targets stay invalid, and the status carries the message and dialog
	            // to show.
	            return true;
	          }
	
	          /*
	           * If target does not provide information allowing project creation => warning status is
	           * set , error status is set otherwise
	           */
	          Set<IMCUProjectCreationProcessOperationProvider> validProjectCreationProcessOperationProviderSet = STM32ProjectWizard
	              .getProjectCreationProcessOperationProviderSet(targetName);
	          if (validProjectCreationProcessOperationProviderSet.isEmpty()) {
	        	// With no provider, the target is rejected only when the ioc editor cannot handle
	        	// it. Otherwise it falls through and is accepted.
	        	if (isIocEditorUnsupportedTarget(targetName)) {
	        		updateUiOnTargetValidation(ideSupportStatus);
		            return true;
	        	}
	          } else if (validProjectCreationProcessOperationProviderSet.size() == 1){
	        	  IMCUProjectCreationProcessOperationProvider validProjectCreationProcessOperationProvider  = validProjectCreationProcessOperationProviderSet
	        			  .iterator().next();
	        	  // With a single provider, the target is rejected only if that provider needs ioc
	        	  // generation and the ioc editor cannot handle the target. With several
	        	  // providers, the target is always accepted.
	        	  if (validProjectCreationProcessOperationProvider.isIocGenerationRequired()
	        			  && isIocEditorUnsupportedTarget(targetName)) {
	        		  updateUiOnTargetValidation(ideSupportStatus);
	        		  return true;
	        	  }
	          }
	
	          isTargetValid = true;
	     	  updateUiOnTargetValidation(ideSupportStatus);
	      }
	      return true;
      }
   }
   
   @Override
   public void dispose(){
      if(targetSelector!=null){
         targetSelector.dispose(false);
      }
      if(targetSelectorListener!=null){
         // The listener is created only after targetSelector has been used, so a non-null listener
         // implies a non-null targetSelector here.
         targetSelector.removeTargetSelectionListener(targetSelectorListener);
      }
      super.dispose();
   }
   

   /**
    * define UI behavior in case of ide support case
    * @param ideSupportStatus
    */
   private void updateUiOnTargetValidation(final IdeSupportStatus ideSupportStatus) {
      // Runs later on the UI thread, so this can be called from the selector's listener thread.
      PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable() {
         @Override
         public void run() {
            // The container can be null when the wizard is not yet attached to a dialog.
            if (getWizard().getContainer() != null) {
              getWizard().getContainer().updateButtons();
            }
            // if intrusive mode and dialog already displayed: 
            if (msgDialog != null && !isNonIntrusiveEnabled()) {
            	// remove it 
                msgDialog.close();
                // reset focus
                targetSelector.transferFocusTo();
            }
            // if informative use case : return
            if (ideSupportStatus == null) {
                // A null status means a cleared selection: only the cleanup above is done.
                return;
            }
            // if message exists in the status: display it
            if (ideSupportStatus.getMessage() != null) {
                setMessage(ideSupportStatus.getMessage(), ideSupportStatus.getMessageSeverity());
            }
            // ask the ideSupportStatus to define the dialog to show according to target name content
            msgDialog = ideSupportStatus.getMessageDialog(ideSupportStatus.getTargetName(), getShell());
            // show the dialog if needed
            if ((msgDialog != null) && !isNonIntrusiveEnabled()) {
            // dialog is blocked : target selector is untouchable
              msgDialog.setBlockOnOpen(true);
              // Blocks this runnable until the user closes the dialog, so the focus transfer below
              // happens afterwards.
              msgDialog.open();
              // set focus on target selector anyway
              targetSelector.transferFocusTo();
            } 
          }
      });
   }
  
	/**
	 * Check if the selected targetName is supported or not by the ioc editor
	 * @param targetName the selected target
	 * @return <code>true</code> if the ioc editor cannot be used with the selected target
	 */
	private boolean isIocEditorUnsupportedTarget(String targetName) {
		if (!MCUEcoSystemIntegrationHelper.isIocEditorSupported(targetName)) {
	      if (MarketingStatusEnum.PREVIEW
	          .equals(targetSelector.getDeviceMarketingStatus(targetName))) {
	        // Preview devices get a warning. All other devices get an error. Both cases count as
	        // unsupported. The message is set on the UI thread, as the listener may run elsewhere.
	        PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable() {
	          @Override
	          public void run() {
	            setMessage(
	                String.format(UiMessages.TargetSupportCheck_UnSupportedPreviewTargetName_Txt,
	                    targetName),
	                IMessageProvider.WARNING);
	          }
	        });
	      } else {
	        PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable() {
	          @Override
	          public void run() {
	            setErrorMessage(String
	                .format(UiMessages.TargetSupportCheck_UnSupportedTargetName_Txt, targetName));
	          }
	        });
	      }
	      return true;
	    }
		return false;
	}
  @Override
  public void setVisible(boolean visible){
    // keep visible link for further use.
	isVisible = visible;
    /**
     * Taking target injection into account  
     */
    if(isTargetDefinedAtRuntime()){
      // An injected target forces the page hidden, whatever value the caller passed.
      isVisible = false;
    }
      
    if(isVisible) {
      /*
      * reset page message
      */
      setMessage(null, IMessageProvider.WARNING);
      setMessage(null, IMessageProvider.INFORMATION);
      setMessage(null, IMessageProvider.NONE);
      setMessage(null, IMessageProvider.ERROR);

      // save parent shell size
      if (getPreviousPage() != null) {
        // The previous page's shell size is remembered so it can be restored when this page is
        // hidden.
        parentWizardSize = getPreviousPage().getControl().getShell().getSize();
      }
      // The client area of the monitor showing the page is used, not the whole display.
      Rectangle shellBounds = getControl().getMonitor().getClientArea();
      // retrieve the resolution of the current monitor
      int currentDisplayWidth = shellBounds.width;
      int currentDisplayHeight = shellBounds.height;

      // to avoid run the reference monitor resolution is used
      int pageWidth = (targetSelectorWidth > currentDisplayWidth ? currentDisplayWidth
          : (targetSelectorWidth == 0) ? currentDisplayWidth : targetSelectorWidth);
      // The page always takes the full client height of the monitor.
      int pageHeight = currentDisplayHeight;

      // update page size
      getShell().setSize(new Point(pageWidth, pageHeight));
      // define new center position from current monitor location
      Point shellCenter = new Point(shellBounds.x + shellBounds.width / 2,
          (shellBounds.y + shellBounds.height) / 2);
      Point updatedShellCenter = new Point(
          shellBounds.width >= pageWidth ? shellCenter.x : shellCenter.x
              + (shellBounds.width - pageWidth / 2),
          shellBounds.height >= pageHeight ? shellCenter.y : shellCenter.y
              + (shellBounds.height - pageHeight / 2));
      // pageWidth never exceeds the client width, so x is the centre of the client area minus half
      // the page width. For example, a client area at x 0 with width 1920 and a page width of 1200
      // gives 960 - 600 = 360. The shell is placed at y 0.
      getShell().setLocation(updatedShellCenter.x - pageWidth / 2, 0);
      
      if(targetSelector!=null){
        targetSelector.transferFocusTo();
      }
    }else if(parentWizardSize!=null){
    	// Only restored when a previous page supplied a size.
    	getShell().setSize(parentWizardSize);
    }

    // The computed flag is passed to the superclass, not the argument, so an injected target keeps
    // the page hidden.
    super.setVisible(isVisible);
  }
  /**
   * Standard wizard page entry point : a page can be visible or not. 
   * depending on {@link #isTargetDefinedAtRuntime()} value.
   * @return visibility status
   */
  protected boolean isVisible() {
      return isVisible;
   }
  
  @Override
  public boolean canFlipToNextPage(){
	  // Next is enabled exactly when this page is complete.
	  return isPageComplete();
  }
  
  @Override
  public boolean isPageComplete(){
     /**
      * a page is valid if :
      * 1/ target is selected or pre-selected and valid
      * 2/ if an example is selected, it is also valid 
      */
     boolean isTargetValid = ((getTargetSelector() != null) && (getTargetSelector()
     							.isTargetSelected()) || (isTargetDefinedAtRuntime())) 
     			&& (isTargetValid());

      // if previous test fails, return early to avoid
      // NullPointerException
      if (!isTargetValid) {
         // The page is complete when a target is selected in the selector, or injected at runtime,
         // and isTargetValid is also true.
         return false;
      }
      if (getTargetSelector().isExampleSelected()) {
         // Example validity matters only when an example is selected. A deprecated example can
         // still be valid.
         return isExampleValid();
      }
      return true;
  }
   
   // --------------------------------------------------------------------------------------------
   // ITargetSetupPage interface implementation.
   // --------------------------------------------------------------------------------------------

   @Override
   public String getSelectedTargetName() {
      // First step : check if target is hard-coded
      if(isTargetDefinedAtRuntime()){
         // An injected target name overrides anything chosen in the selector.
         return getTargetDefinedAtRuntime();
      }
      // Get selected target
      String targetName = targetSelector.getBoard();
      // define if it is an official board selection or an example selection
      if (targetName == null
            || (targetSelector.isExampleSelected() && !MCUEcoSystemIntegrationUiHelper
                  .getIdeDescriptor().getIdeSupportStatus(targetName)
                  .isSupported())) {
         // Falls back to the MCU when no board is selected, or when an example is selected whose
         // board is not supported by the IDE.
         targetName = targetSelector.getMcu();
      }
      return targetName;
   }

   @Override
   public String getSelectedTargetCpn() {
      String targetCpn = targetSelector.getBoard();
      // extract cpn from example => cpn can not be used
      if (targetCpn != null) {
    	  // Any board selection yields no CPN.
    	  return null;
      }
      if (targetCpn == null
              || (targetSelector.isExampleSelected() && !MCUEcoSystemIntegrationUiHelper
                      .getIdeDescriptor().getIdeSupportStatus(targetCpn)
                      .isSupported())) {
    	  // Reached only with no board selected, so the MCU CPN is always returned here.
    	  targetCpn = targetSelector.getMcuCPN();
      }
      return targetCpn;
   }

   @Override
   public Set<CpuCoreEnum> getSelectedTargetCpuCores() {
      // Need fix for multi-cpu MCU. 
      // As on Board selection there is only the information of the board 
      // the chosen core could not been retrieved.
      Set<CpuCoreEnum> cpuCores = new HashSet<CpuCoreEnum>();
      // Returns an empty set when no target is selected or the product database does not know the
      // target. Cores shared by several CPUs appear once.
      String targetName = getSelectedTargetName();
      if (targetName != null) {
         ITargetObject target = MCUProductDbResources.getInstance()
               .getTarget(targetName);
         if (target != null) {
            for (Cpu cpu : target.getCpus()) {
               cpuCores.add(cpu.getCpuCore());
            }
            return cpuCores;
         }
      }
      return cpuCores;
   }

   /**
    * Select the given mcu
    * @param shell
    *           used to get TargetSelectorAdapter
    * @param mcuRefName
    *           Mcu reference name
    * @return if mcuRefName argument is correct, return a IStatus with OK code
    *         otherwise an IStatus with ERROR code with an error message
    */
   public static IStatus selectMcu(Shell shell, String mcuRefName) {
      // retrieve TargetSelectorAdapter if any
      ITargetSelectorAdapter targetSelector = getTargetSelectorAdapter(shell);
      // Without an adapter in the shell tree, the invalid-parent error status is returned.
      if(targetSelector != null){
          // Select the given MCU  if possible
    	  if (targetSelector.selectMcu(mcuRefName)){
          return new Status(
                IStatus.OK,
                MCUProjectCreationPlugin.getUniqueIdentifier(),
                String.format(
                      UiMessages.NewProjectWizard_TargetSetupPage_Info_SelectionInjection_Acknowledge_Txt,
                      mcuRefName)); // $NON-NLS-N$
        }
        // return a Status in error case (selection is not valid)
        return new Status(
              IStatus.ERROR,
              MCUProjectCreationPlugin.getUniqueIdentifier(),
              String.format(
                    UiMessages.NewProjectWizard_TargetSetupPage_Error_SelectionInjection_InvalidTargetName_Txt,
                    mcuRefName)); // $NON-NLS-N$
        
      }else{
    	  return new Status(
                  IStatus.ERROR,
                  MCUProjectCreationPlugin.getUniqueIdentifier(),
                  UiMessages.NewProjectWizard_TargetSetupPage_Error_SelectionInjection_InvalidParent_Txt); // $NON-NLS-N$
      }
      
   }
   
   /**
    * 
    * @param shell used to get TargetSelectorAdapter
    * @return the reference names of the targets supported by the target selector
    * @throws SWTException if no target selector can be found
    */
   public static Set<String> getTargetSelectorSupportedTargetsRefName(Shell shell) throws SWTException {
      // initialize Set if not done yet
	  if(targetSelectorSupportedTargetsRefName==null){
    	  
	      // retrieve TargetSelectorAdapter 
		  ITargetSelectorAdapter targetSelector = getTargetSelectorAdapter(shell);
          if (targetSelector == null) {
    	     throw new SWTException(UiMessages.NewProjectWizard_TargetSetupPage_Error_SelectionInjection_InvalidParent_Txt);
          }
    		      
	    // Filled once, from the first shell that yields an adapter. Later calls return the same
	    // set and do not look at their shell argument.
	    targetSelectorSupportedTargetsRefName = new HashSet<String>();
    	// retrieve list of supported targets
    	targetSelectorSupportedTargetsRefName.addAll(targetSelector.getTargetsRefName());
      }
      
      return targetSelectorSupportedTargetsRefName;
   }
   
   /**
    * Select the given board
    * @param shell
    *           used to get TargetSelectorAdapter
    * @param boardName
    *           board name
    * @return if boardName argument is correct, return a IStatus with OK code
    *         otherwise an IStatus with ERROR code with an error message
    */
   public static IStatus selectBoard(Shell shell, String boardName) {
      // retrieve TargetSelectorAdapter if any
      ITargetSelectorAdapter targetSelector = getTargetSelectorAdapter(shell);
      if(targetSelector != null){
         // Select the given board if possible
    	  if (targetSelector.selectBoard(boardName)) {
               return new Status(
                     IStatus.OK,
                     MCUProjectCreationPlugin.getUniqueIdentifier(),
                     String.format(
                     UiMessages.NewProjectWizard_TargetSetupPage_Info_SelectionInjection_Acknowledge_Txt,
                           boardName));
         }
         // return a Status in error case (selection is not valid)
         return new Status(
               IStatus.ERROR,
               MCUProjectCreationPlugin.getUniqueIdentifier(),
               String.format(
                     UiMessages.NewProjectWizard_TargetSetupPage_Error_SelectionInjection_InvalidTargetName_Txt,
                     boardName));
           
      }else{
    	  return new Status(
                  IStatus.ERROR,
                  MCUProjectCreationPlugin.getUniqueIdentifier(),
                  UiMessages.NewProjectWizard_TargetSetupPage_Error_SelectionInjection_InvalidParent_Txt);
      }
         
   }
   /**
	 * Retrieve {@link ITargetSelectorAdapter} from target selector component.
	 * Reference is extracted from TargetSelectionPageInstance field stored into
	 * the data of the shell parent or of its children.
	 * 
	 * @param shell the wizard shell
	 * @return the adapter reference or null if none found.
	 */
   private static ITargetSelectorAdapter getTargetSelectorAdapter(Shell shell) {
	    // retrieve reference from the target selector tab
		Composite composite = shell.getParent();
		// createControl stores the adapter in the data of the shell's parent, so this direct
		// lookup is tried before the recursive search of the children.
		Object awtSwtAdapter = composite.getData(AWT_SWT_ADAPTER_TARGETSELECTOR);
		if(awtSwtAdapter!=null && awtSwtAdapter instanceof ITargetSelectorAdapter){
			return (ITargetSelectorAdapter)awtSwtAdapter;
		}
		return getTargetSelectorAdapter(composite);
   }
   
   /**
    * Retrieve {@link ITargetSelectorAdapter} from target selector component.
    * Reference is extracted from TargetSelectionPageInstance field stored into
    * child data tab.
    * 
    * @param composite the parent composite : usually the wizard shell
    * @return the adapter reference or null if none found.
    */
   private static ITargetSelectorAdapter getTargetSelectorAdapter(Composite composite) {
	   ITargetSelectorAdapter targetSelector = null;
	   // retrieve reference from the target selector tab
	   for(Control control :composite.getChildren()){
		   // Depth-first search: each composite's own data is checked before its children, and the
		   // first match found stops the search.
		   if(control instanceof Composite){
			   Object awtSwtAdapter = ((Composite)control).getData(AWT_SWT_ADAPTER_TARGETSELECTOR);
			   if(awtSwtAdapter!=null && awtSwtAdapter instanceof ITargetSelectorAdapter){
				   targetSelector = (ITargetSelectorAdapter)awtSwtAdapter;
				   break;
			   }
			   // search deeper in the children hierarchy
			   ITargetSelectorAdapter childTargetSelector = getTargetSelectorAdapter((Composite)control);
			   // A match in a nested child ends the loop over the remaining siblings.
			   if(childTargetSelector != null){
				   targetSelector = childTargetSelector;
				   break;
			   }
		   }
	   }
	   // Null when no composite in the tree carries the adapter. Callers turn that into an error
	   // status or an SWTException.
	   return targetSelector;
   }
   
	/**
	 * Verify if a target is defined at runtime
	 * 
	 * @return <code>true</code> if a supported target is defined in the
	 *         application arguments
	 */
	protected static boolean isTargetDefinedAtRuntime() {
		// lazy loading
		if (isTargetDefinedAtRuntime != null) {
			return isTargetDefinedAtRuntime;
		}
		// target defined at runtime is retrieved
		String runtimeTargetName = getTargetDefinedAtRuntime();

		if (runtimeTargetName != null) {
			// check if target is supported: ioc editor or otherwise.
			Set<IMCUProjectCreationProcessOperationProvider> validProcessSet = STM32ProjectWizard
					.getProjectCreationProcessOperationProviderSet(runtimeTargetName);
			// The injected target is accepted only when at least one project creation provider
			// exists for it. Otherwise the injection is ignored and the page stays visible.
			if (!validProcessSet.isEmpty()) {
				isTargetDefinedAtRuntime = true;
				return isTargetDefinedAtRuntime;
			} else {
				/**
				 * target is empty => display an info dialog
				 */
				PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
					@Override
					public void run() {
						MCULoggerPlugin
								.infoDialog(
										MCUProjectCreationPlugin
												.getUniqueIdentifier(),
										UiMessages.NewProjectWizard_TargetSetupPage_InjectionIgnored_InfoDialog_Title,
										String.format(
												UiMessages.NewProjectWizard_TargetSetupPage_InjectionIgnored_InfoDialog_Message,
												runtimeTargetName));
					}
				});
			}
		}

		// Reached with no "-targetName" argument or with an injected target that has no provider.
		// Both cases are cached as false.
		isTargetDefinedAtRuntime = false;

		return isTargetDefinedAtRuntime;
	}

   /**
    * @return the target name defined in the application arguments
    */
   private static String getTargetDefinedAtRuntime() {
      String[] args = Platform.getApplicationArgs();
      for (int i = 0; i < args.length; i++) {
         if (args[i].equals(ARG_TARGET_NAME) && i + 1 < args.length) {
            // The value is the argument that follows the flag. The first occurrence wins, and a
            // flag with no value after it is ignored.
            return args[i + 1]; // return as soon as the parameter is found
         }
      }
      return null;
   }

   /**
    * @return the targetSelector
    */
   @Override
   public ITargetSelectorAdapter getTargetSelector() {
      return targetSelector;
   }

   public boolean isTargetValid() {
      return isTargetValid;
   }

   public boolean isExampleValid() {
      return isExampleValid;
   }

   /**
	 * Method used in inject mode
	 * 
	 * Select an example using the injected board name, example name,
	 * the example IDE and the library type
	 * 
	 * @param shell
	 *            the current shell (retrieve the {@link ITargetSelectorAdapter}
	 *            used to select the given example)
	 * @param boardName
	 *            the board name
	 * @param exampleName
	 *            the example name
	 * @param exampleReferenceIde
	 *            the example IDE
	 * @param libraryType
	 *            the example library type
	 * @return if parameter combination is correct, return a IStatus with OK code
	 *         otherwise an IStatus with ERROR code with an error message
	 */
   public static IStatus selectExample(Shell shell,
			String boardName,
			String exampleName,
			IDEEnum exampleReferenceIde,
			ExampleLibraryTypeEnum libraryType) {
	      // retrieve TargetSelectorAdapter if any
	      ITargetSelectorAdapter targetSelector = getTargetSelectorAdapter(shell);
	      if(targetSelector != null){
	          // Select the given example 
	    	  if (targetSelector.selectExample(boardName, exampleName, exampleReferenceIde, libraryType)){
	    		  return new Status(
	    				  IStatus.OK,
	    				  MCUProjectCreationPlugin.getUniqueIdentifier(),
	    				  String.format(
	    						  UiMessages.NewProjectWizard_TargetSetupPage_Info_SelectionInjection_Acknowledge_Txt,
	    				  			boardName)); // $NON-NLS-N$
	        }
	        // return a Status in error case (selection is not valid)
	        return new Status(
	              IStatus.ERROR,
	              MCUProjectCreationPlugin.getUniqueIdentifier(),
	              String.format(
	            		  UiMessages.NewProjectWizard_TargetSetupPage_Error_SelectionInjection_InvalidExample_Txt,
	            		  exampleName, boardName, exampleReferenceIde.toString(), libraryType.toString())); // $NON-NLS-N$
	        
	      }else{
	    	  return new Status(
	                  IStatus.ERROR,
	                  MCUProjectCreationPlugin.getUniqueIdentifier(),
	                  UiMessages.NewProjectWizard_TargetSetupPage_Error_SelectionInjection_InvalidParent_Txt);
	      }
	      
	   }
   
   /**
    * Returns either the adapter's result or an error IStatus, so callers must check the type of
    * the result.
    */
   public static Object getExamples(Shell shell, String boardName, IDEEnum exampleReferenceIde,	ExampleLibraryTypeEnum libraryType) {
	   ITargetSelectorAdapter targetSelector = getTargetSelectorAdapter(shell);
	      if(targetSelector != null){
	          // handling of selectors composite 
	    	  return targetSelector.getExamples(boardName, exampleReferenceIde, libraryType);
	      }
	      // in case of no selector composite available return a status error
    	  return new Status(
                  IStatus.ERROR,
                  MCUProjectCreationPlugin.getUniqueIdentifier(),
                  UiMessages.NewProjectWizard_TargetSetupPage_Error_SelectionInjection_InvalidParent_Txt);
	
}
   private static boolean isLazyLoadingEnabled() {
	   // Lazy loading is on unless "-noLazyLoad" appears in the runtime arguments.
	   return !MCUUtilsPlugin.hasRuntimeArgument(ARG_NO_LAZY_LOADING);
   }

   private static boolean isNonIntrusiveEnabled(){
      return MCUUtilsPlugin.isNonIntrusiveRuntime();
   }
}
