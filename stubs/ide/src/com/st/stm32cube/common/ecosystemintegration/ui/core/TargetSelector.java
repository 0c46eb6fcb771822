/*
 * Stand-in for the IDE's target selector: a plain SWT one, with a tab of lists each for the MCUs,
 * boards and examples of the stand-in product data.
 */
package com.st.stm32cube.common.ecosystemintegration.ui.core;

import com.st.stm32cube.common.ecosystemintegration.core.MarketingStatusEnum;
import com.st.stm32cube.common.ecosystemintegration.ui.registry.ITargetSelectorAdapter;
import com.st.stm32cube.ide.mcu.productdb.MCUProductDbResources;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EventObject;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;

/**
 * Target selector: a click on a list item, or a select call, selects it and tells the listeners;
 * clearing a list's selection clears the target.
 */
class TargetSelector implements ITargetSelectorAdapter {

	/** record kinds of the tabs, in the order of {@link TargetSelectorTabEnum} */
	private static final String[] KINDS = { "mcu", "board", "example" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	private static final String[] TITLES = { "MCUs", "Boards", "Examples" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	private static final int WIDTH = 800;

	private final MCUProductDbResources db = MCUProductDbResources.getInstance();
	private final List<ITargetSelectionListener> listeners = new ArrayList<>();
	private final org.eclipse.swt.widgets.List[] lists = new org.eclipse.swt.widgets.List[KINDS.length];
	private TabFolder folder;
	private String mcu;
	private String board;
	private String example;

	@Override
	public void addTargetSelector(Composite parent, TargetSelectorTabEnum promotedTab) {
		folder = new TabFolder(parent, SWT.NONE);
		folder.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		for (int i = 0; i < KINDS.length; i++) {
			TabItem item = new TabItem(folder, SWT.NONE);
			item.setText(TITLES[i]);
			org.eclipse.swt.widgets.List list = new org.eclipse.swt.widgets.List(folder, SWT.SINGLE | SWT.V_SCROLL);
			list.setItems(db.getNames(KINDS[i]).toArray(new String[0]));
			// puts the cursor on the first item, so that GTK does not select it when the list gets the focus
			list.setSelection(0);
			list.deselectAll();
			int tab = i;
			list.addListener(SWT.Selection, e -> select(tab, list.getSelectionIndex() < 0 ? null : list.getItem(list.getSelectionIndex())));
			item.setControl(list);
			lists[i] = list;
		}
		if (promotedTab != null) {
			folder.setSelection(promotedTab.ordinal());
		}
	}

	/**
	 * Selects a record of the tab's kind, or clears the selection for null, then tells the listeners.
	 */
	private boolean select(int tab, String name) {
		if (name != null && !KINDS[tab].equals(db.getAttribute(name, "kind"))) { //$NON-NLS-1$
			return false;
		}
		example = tab == 2 ? name : null;
		board = tab == 2 ? db.getAttribute(name, "board") : tab == 1 ? name : null; //$NON-NLS-1$
		mcu = tab == 0 ? name : db.getAttribute(board, "mcu"); //$NON-NLS-1$
		if (folder != null && !folder.isDisposed()) {
			for (org.eclipse.swt.widgets.List list : lists) {
				list.deselectAll();
			}
			if (name != null) {
				folder.setSelection(tab);
				lists[tab].setSelection(new String[] { name });
			}
		}
		EventObject event = new EventObject(this);
		for (ITargetSelectionListener listener : new ArrayList<>(listeners)) {
			listener.targetSelected(event);
		}
		return true;
	}

	private boolean isExample(String name, String boardName, IDEEnum ide, ExampleLibraryTypeEnum libraryType) {
		return boardName != null && boardName.equals(db.getAttribute(name, "board")) //$NON-NLS-1$
				&& ide.name().equals(db.getAttribute(name, "ide")) //$NON-NLS-1$
				&& libraryType.name().equals(db.getAttribute(name, "lib")); //$NON-NLS-1$
	}

	private MarketingStatusEnum getStatus(String name) {
		String status = db.getAttribute(name, "status"); //$NON-NLS-1$
		return status == null ? null : MarketingStatusEnum.valueOf(status);
	}

	@Override
	public void addTargetSelectionListener(ITargetSelectionListener listener) {
		listeners.add(listener);
	}

	@Override
	public void removeTargetSelectionListener(ITargetSelectionListener listener) {
		listeners.remove(listener);
	}

	@Override
	public String getBoard() {
		return board;
	}

	@Override
	public String getMcu() {
		return mcu;
	}

	@Override
	public String getMcuCPN() {
		return db.getAttribute(mcu, "cpn"); //$NON-NLS-1$
	}

	@Override
	public String getExample() {
		return example;
	}

	@Override
	public boolean isTargetSelected() {
		return mcu != null;
	}

	@Override
	public boolean isExampleSelected() {
		return example != null;
	}

	@Override
	public MarketingStatusEnum getSelectedExampleMarketingStatus() {
		return getStatus(example);
	}

	@Override
	public MarketingStatusEnum getDeviceMarketingStatus(String targetName) {
		return getStatus(targetName);
	}

	@Override
	public Dimension getSize() {
		if (folder == null) {
			return null;
		}
		Point size = folder.computeSize(WIDTH, SWT.DEFAULT);
		return new Dimension(size.x, size.y);
	}

	@Override
	public void transferFocusTo() {
		if (folder != null && !folder.isDisposed()) {
			folder.forceFocus();
		}
	}

	@Override
	public void dispose(boolean force) {
		if (folder != null) {
			folder.dispose();
		}
	}

	@Override
	public boolean selectMcu(String mcuRefName) {
		return mcuRefName != null && select(0, mcuRefName);
	}

	@Override
	public boolean selectBoard(String boardName) {
		return boardName != null && select(1, boardName);
	}

	@Override
	public boolean selectExample(String boardName, String exampleName, IDEEnum exampleReferenceIde,
			ExampleLibraryTypeEnum libraryType) {
		return isExample(exampleName, boardName, exampleReferenceIde, libraryType) && select(2, exampleName);
	}

	@Override
	public List<String> getExamples(String boardName, IDEEnum exampleReferenceIde, ExampleLibraryTypeEnum libraryType) {
		List<String> examples = new ArrayList<>();
		for (String name : db.getNames("example")) { //$NON-NLS-1$
			if (isExample(name, boardName, exampleReferenceIde, libraryType)) {
				examples.add(name);
			}
		}
		return examples;
	}

	@Override
	public Collection<String> getTargetsRefName() {
		List<String> targets = db.getNames("mcu"); //$NON-NLS-1$
		targets.addAll(db.getNames("board")); //$NON-NLS-1$
		return targets;
	}
}
