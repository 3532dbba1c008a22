/*
 * Edits a role-mapping holder through a custom panel: a combo box of role names above two
 * multi-select lists of users and groups, whose choices come from the global options settings.
 * Choosing a role copies that role's principal and group lists into the list selections. Changing
 * a selection writes the selected names back into those same lists inside the holder, so edits
 * reach the holder directly and never through setValue. The showing flag separates the two
 * directions, so displaying a role never overwrites its stored lists.
 */
package com.meltatra.ias.tools.forte.util.ui;

import com.meltatra.ias.tools.forte.ejb.security.RoleMappingDataHolder;
import com.meltatra.ias.tools.forte.ejb.security.Utils;
import com.meltatra.ias.tools.forte.globalsettings.IasGlobalOptionsSettings;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyEditorSupport;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/** Property editor of a RoleMappingDataHolder: for the chosen role, the users and groups that
 * play it are picked from the Users and Groups options.
 */
public class SecurityRoleeditor extends PropertyEditorSupport {

    private RoleMappingDataHolder holder;
    /** True while the lists show a role's mapping, so that showing it stores nothing. */
    private boolean showing;

    public SecurityRoleeditor(RoleMappingDataHolder holder) {
	this.holder = holder;
	setValue(holder);
    }

    public String getAsText() {
	return holder.toString();
    }

    public boolean supportsCustomEditor() {
	return true;
    }

    public Component getCustomEditor() {
	// A combo box built from an array selects its first role when the array is non-empty, so the
	// show.run() below has a role to display.
	final JComboBox roles = new JComboBox(holder.getRoleNames());
	final JList users = choices(IasGlobalOptionsSettings.getSingleton().getUsers(),
				    Utils.getString("LBL_Users"));
	final JList groups = choices(IasGlobalOptionsSettings.getSingleton().getGroups(),
				     Utils.getString("LBL_Groups"));
	final Runnable show = new Runnable() {
	    public void run() {
		String role = (String) roles.getSelectedItem();
		showing = true;
		// Without the flag, clearSelection and addSelectionInterval in select would fire selection
		// events, and store would rewrite the role's list during display; the first clear alone
		// would empty it.
		select(users, holder.getPrincipals(role));
		select(groups, holder.getGroups(role));
		showing = false;
	    }
	};
	roles.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent e) {
		show.run();
	    }
	});
	users.addListSelectionListener(new ListSelectionListener() {
	    public void valueChanged(ListSelectionEvent e) {
		store(users, holder.getPrincipals((String) roles.getSelectedItem()));
	    }
	});
	groups.addListSelectionListener(new ListSelectionListener() {
	    public void valueChanged(ListSelectionEvent e) {
		store(groups, holder.getGroups((String) roles.getSelectedItem()));
	    }
	});
	// Fills both lists for the initially selected role before the panel is returned.
	show.run();

	JPanel lists = new JPanel(new GridLayout(1, 2));
	lists.add(new JScrollPane(users));
	lists.add(new JScrollPane(groups));
	JPanel panel = new JPanel(new BorderLayout());
	panel.add(roles, BorderLayout.NORTH);
	panel.add(lists, BorderLayout.CENTER);
	return panel;
    }

    /** A list of the comma-separated names of an option. */
    private static JList choices(String names, String title) {
	// A null option gives an empty list. Otherwise spaces around commas are dropped, so " a, b ,c"
	// gives a, b and c. An empty string gives one empty entry.
	JList list = new JList(names == null ? new String[0] : names.trim().split("\\s*,\\s*"));
	list.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
	list.getAccessibleContext().setAccessibleName(title);
	return list;
    }

    private static void select(JList list, List names) {
	list.clearSelection();
	for (int i = 0; i < list.getModel().getSize(); i++) {
	    if (names != null && names.contains(list.getModel().getElementAt(i)))
		list.addSelectionInterval(i, i);
	}
    }

    private void store(JList list, List names) {
	// getValueIsAdjusting skips the intermediate events of a drag, so the role's list is rewritten
	// once, when the selection settles. A role with a null list has nowhere to store into.
	if (showing || names == null || list.getValueIsAdjusting())
	    return;
	names.clear();
	names.addAll(list.getSelectedValuesList());
    }
}
