package com.st.stm32cube.common.projectcreation.ui.utils;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;

/**
 * Keeps buttons mutually exclusive by hand, so they need not share one SWT parent.
 */
public abstract class RadioButtonGroup{

	private Map<Button, SelectionAdapter> buttonMap = new HashMap<>();

	/**Add a radio button to the group
	* 
	* @param b the button to add
	* 
	*/
	public void addToGroup(final Button b) {
		SelectionAdapter listener = new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Clears every button, including b, then reselects b, so exactly one stays
				// selected.
				if(b.getSelection()){
					for(Button button : buttonMap.keySet()){
						button.setSelection(false);
					}
					b.setSelection(true);
				}
				// Runs on deselection events too, not only when a button becomes selected.
				doOnSelectionUpdate();
			}
		};
		b.addSelectionListener(listener);
		// The listener is kept so clear can detach it.
		buttonMap.put(b, listener);
	}

	/** clear all the {@link Button} from the {@link RadioButtonGroup} */
	public void clear(){
		for(Button button : buttonMap.keySet()){
			button.removeSelectionListener(buttonMap.get(button));
			// The group owns its buttons and disposes them on clear.
			button.dispose();
		}
		buttonMap.clear();
	}

	/**
	* Method called when updating button selection
	*/
	public abstract void doOnSelectionUpdate();

	/**
	* Method to Enable or disabled radio buttons 
	*/
	public void setEnabled(boolean enabled){
		for(Button button : buttonMap.keySet()){
			button.setEnabled(enabled);
		}
	}
}
