/*
 * Stand-in for the IDE's ecosystem integration UI plug-in: the target selector component.
 */
package com.st.stm32cube.common.ecosystemintegration.ui.registry;

import com.st.stm32cube.common.ecosystemintegration.core.MarketingStatusEnum;

import java.awt.Dimension;
import java.util.Collection;
import java.util.EventObject;
import java.util.List;

import org.eclipse.swt.widgets.Composite;

/**
 * Lets the user pick an MCU, a board or an example, and other plug-ins select them by name.
 */
public interface ITargetSelectorAdapter {

	/**
	 * Tabs of the selector.
	 */
	enum TargetSelectorTabEnum {
		MCU_TAB, BOARD_TAB, EXAMPLE_TAB
	}

	/**
	 * IDE an example is written for.
	 */
	enum IDEEnum {
		ECLIPSE, OTHER
	}

	/**
	 * Firmware library an example uses.
	 */
	enum ExampleLibraryTypeEnum {
		HAL, LL
	}

	/**
	 * Told of each change of selection.
	 */
	interface ITargetSelectionListener {
		/**
		 * @param event its source is the selector
		 */
		void targetSelected(EventObject event);
	}

	/**
	 * Creates the selector's widgets.
	 * @param parent the parent composite
	 * @param promotedTab the tab shown first, or null for the first one
	 */
	void addTargetSelector(Composite parent, TargetSelectorTabEnum promotedTab);

	/**
	 * @param listener told of each change of selection
	 */
	void addTargetSelectionListener(ITargetSelectionListener listener);

	/**
	 * @param listener no longer told
	 */
	void removeTargetSelectionListener(ITargetSelectionListener listener);

	/**
	 * @return the selected board (the example's board for an example), or null
	 */
	String getBoard();

	/**
	 * @return the selected MCU (the board's MCU for a board or an example), or null
	 */
	String getMcu();

	/**
	 * @return the commercial part number of the selected MCU, or null
	 */
	String getMcuCPN();

	/**
	 * @return the selected example, or null
	 */
	String getExample();

	/**
	 * @return whether a target is selected
	 */
	boolean isTargetSelected();

	/**
	 * @return whether an example is selected
	 */
	boolean isExampleSelected();

	/**
	 * @return the marketing status of the selected example, or null
	 */
	MarketingStatusEnum getSelectedExampleMarketingStatus();

	/**
	 * @param targetName an MCU or a board name
	 * @return its marketing status, or null
	 */
	MarketingStatusEnum getDeviceMarketingStatus(String targetName);

	/**
	 * @return the preferred size of the selector, or null before its widgets exist
	 */
	Dimension getSize();

	/**
	 * Gives the focus to the selector.
	 */
	void transferFocusTo();

	/**
	 * Disposes the selector's widgets.
	 * @param force whether to dispose what other selectors share too (this stand-in shares nothing)
	 */
	void dispose(boolean force);

	/**
	 * @param mcuRefName an MCU name
	 * @return whether it was selected
	 */
	boolean selectMcu(String mcuRefName);

	/**
	 * @param boardName a board name
	 * @return whether it was selected
	 */
	boolean selectBoard(String boardName);

	/**
	 * @param boardName the example's board
	 * @param exampleName the example
	 * @param exampleReferenceIde the IDE of the example
	 * @param libraryType the library of the example
	 * @return whether such an example was selected
	 */
	boolean selectExample(String boardName, String exampleName, IDEEnum exampleReferenceIde,
			ExampleLibraryTypeEnum libraryType);

	/**
	 * @param boardName a board
	 * @param exampleReferenceIde the IDE of the examples
	 * @param libraryType the library of the examples
	 * @return the names of the board's examples for that IDE and library
	 */
	List<String> getExamples(String boardName, IDEEnum exampleReferenceIde, ExampleLibraryTypeEnum libraryType);

	/**
	 * @return the names of the MCUs and boards the selector offers
	 */
	Collection<String> getTargetsRefName();
}
