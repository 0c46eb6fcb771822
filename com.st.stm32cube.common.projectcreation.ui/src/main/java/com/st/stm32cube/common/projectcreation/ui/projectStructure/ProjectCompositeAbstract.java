/*
 * Builds the widget for choosing a project structure and the contexts inside it. When more than
 * one structure is offered, radio buttons switch between them, and each switch rebuilds a row of
 * check boxes, one per context, with default contexts preselected. The checked context names and
 * the current structure id are the state read back through the base-class methods. User clicks on
 * either row are reported to the setup page's option composite.
 */
package com.st.stm32cube.common.projectcreation.ui.projectStructure;

import com.st.stm32cube.common.projectcreation.ui.wizard.IProjectSetupPage;
import com.st.stm32cube.ide.mcu.productdb.core.Structure;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

public class ProjectCompositeAbstract extends IProjectStructureComposite {

	/**
	 * Holds context values, not labels, and is refilled on each structure switch.
	 * getSelectedProject returns this same set, so callers see later changes.
	 */
	Set<String> list_selected_projects = new HashSet<String>();
	IProjectSetupPage projectSetupPage;

	List<Button> _context_buttons = new ArrayList<Button>();
	Map<Button, Structure> _structure_type_buttons = new HashMap<Button, Structure>();
	Map<Button, String> _context_name_buttons = new HashMap<Button, String>();
	List<Button> default_sub_prj = new ArrayList<Button>();
	Composite contextComposite;
	
	String id;

	public ProjectCompositeAbstract(Composite parent, int style, IProjectSetupPage projectSetupPage, Set<Structure> projectStructures) {
		super(parent, style);
		setLayout(new GridLayout(1, false));
		setLayoutData(new GridData(SWT.FILL, SWT.NONE, true, false));

		List<Structure> _structure_list = new ArrayList<Structure>(projectStructures);
		Collections.sort(_structure_list, new Comparator<Structure>() {
			// reverse sorting by name
			@Override
			public int compare(Structure o1, Structure o2) {
				// Descending by name, so the first element is the structure shown at start; for
				// example, names "A" and "B" put "B" first.
				return (o2.getName()).compareTo(o1.getName());
			}
		});
		this.projectSetupPage = projectSetupPage;
		int structures_size = projectStructures.size();
		if (structures_size > 1) {
			Group structureGroup = new Group(this, SWT.FILL);
			structureGroup.setLayout(new GridLayout(structures_size, false));
			structureGroup.setLayoutData(new GridData(SWT.FILL, SWT.NONE, true, false));
			for (Structure s : _structure_list) {
				Button b = new Button(structureGroup, SWT.RADIO);
				b.setText(s.getName());
				b.addSelectionListener(new SelectionAdapter() {
					@Override
					public void widgetSelected(SelectionEvent e) {
						// SWT fires radio events on both the newly selected and the deselected
						// button; only the selected one rebuilds the contexts, but both notify the
						// page.
						if (b.getSelection()) {
							InitContextList(s);
						}
						projectSetupPage.getProjectSetupOptionComposite().doOnProjectStructureEnablementUpdate();
					}
				});
				_structure_type_buttons.put(b, s);
			}
		}
		// get(0) needs at least one structure; an empty set throws here.
		Structure s = _structure_list.get(0);

		InitContextList(s);

		for (Button bs : _structure_type_buttons.keySet()) {
			if (_structure_type_buttons.get(bs).equals(s)) {
				bs.setSelection(true);
			}
		}
	}

	public void InitContextList(Structure projectStructure) {
		default_sub_prj.clear();
		_context_buttons.clear();
		list_selected_projects.clear();
		boolean isVisible = true;

		if (contextComposite != null) {
			contextComposite.dispose();
		}

		id = projectStructure.getId();

		// With zero or one context there is nothing to choose, so the row is hidden, but a lone
		// default context is still recorded as selected.
		if (projectStructure.getContexts().isEmpty() || projectStructure.getContexts().size() == 1) {
			isVisible = false;
		}

		contextComposite = new Composite(this, SWT.NONE);
		contextComposite.setLayoutData(new GridData(SWT.FILL, SWT.NONE, true, false));
		contextComposite.setLayout(new GridLayout(projectStructure.getContexts().size(), false));
		List<Structure.Context> _context_list = new ArrayList<Structure.Context>(projectStructure.getContexts());
		Collections.sort(_context_list, new Comparator<Structure.Context>() {
			// ascending sorting by context number
			@Override
			public int compare(Structure.Context o1, Structure.Context o2) {
				// Subtraction yields ascending order; for example, numbers 2 and 5 give -3, so 2
				// comes first.
				return (o1.getNum()- o2.getNum());
			}
		});
		_context_list.forEach(c -> {
			String name = c.getValue();
			String label = name; 
			// The label falls back to the context value when it is null or empty, while the
			// selection set always stores the value.
			if(c.getLabel() != null && !c.getLabel().isEmpty()) {
				label = c.getLabel();
			}
					
			Button _button = new Button(contextComposite, SWT.CHECK);
			_button.setText(label);
			_context_name_buttons.put(_button, name);
			if (c.isDefault()) {
				default_sub_prj.add(_button);
				_button.setSelection(true);
				list_selected_projects.add(name);
			}
			_button.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					setSelectedProject(_button);
				}
			});
			_context_buttons.add(_button);
		});
		// Setting exclude along with visibility makes GridLayout give the hidden row no space.
		contextComposite.setVisible(isVisible);
		((GridData) contextComposite.getLayoutData()).exclude = !isVisible;

		getParent().getShell().layout(true, true);
		getParent().getShell().pack(true);
	}

	@Override
	public Set<String> getSelectedProject() {
		return list_selected_projects;
	}

	@Override
	public void setSelectedProject(Button button) {
		String project_name = _context_name_buttons.get(button);
		if (button.getSelection()) {
			list_selected_projects.add(project_name);
		} else {
			// keep at least one project selected
			if (list_selected_projects.size() == 1) {
				// SWT has already cleared the box when the listener runs, so the box is re-checked
				// in code and the set is left unchanged.
				button.setSelection(true);
			} else {
				list_selected_projects.remove(project_name);
			}
		}
		projectSetupPage.getProjectSetupOptionComposite().doOnProjectStructureEnablementUpdate();
	}
	
	@Override
	public void reset() {
		// Default boxes go through setSelectedProject, so the set and the option composite update
		// as on a user click; with no default contexts the set ends up empty.
		list_selected_projects.clear();
		for(Button b : _context_buttons) {
			b.setSelection(false);
			if (default_sub_prj.contains(b)) {
				b.setSelection(true);
				setSelectedProject(b);
			}
		}
	}

	@Override
	public String getID() {
		return id;
	}
}
