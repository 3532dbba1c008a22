/*
 * Checks that the security-role property editor of a RoleMappingDataHolder keeps separate user and
 * group selections for each role. The user and group names come from the global options. The test
 * reaches the role combo box and the two lists by walking the custom editor's component tree. It
 * then switches roles and checks that each role keeps its own selections and that getAsText
 * reports them.
 */
package com.meltatra.ias.tools.forte.util.ui;

import static org.junit.Assert.*;

import com.meltatra.ias.tools.forte.ejb.security.RoleMappingDataHolder;
import com.meltatra.ias.tools.forte.globalsettings.IasGlobalOptionsSettings;

import java.awt.Component;
import java.awt.Container;
import java.beans.PropertyEditor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JList;

import org.junit.Test;

/** Security roles: the holder is edited in place with users and groups from the options. */
public class SecurityRoleTest {

    /**
     * Depth-first, pre-order walk that adds every descendant, not just direct children. The test
     * relies on this tree order: the first JList found is taken as the users list and the second
     * as the groups list.
     */
    static void collect(Container c, List<Component> found) {
        for (Component child : c.getComponents()) {
            found.add(child);
            if (child instanceof Container) {
                collect((Container) child, found);
            }
        }
    }

    @Test
    public void rolesMapToChosenUsersAndGroups() throws Exception {
        IasGlobalOptionsSettings options = IasGlobalOptionsSettings.getSingleton();
        // The comma-separated "joe, ann" is expected to become two user entries, which the size
        // assertion below checks.
        options.setUsers("joe, ann");
        options.setGroups("staff");
        RoleMappingDataHolder holder = new RoleMappingDataHolder(new String[] {"admin", "guest"});
        SecurityRolePropertySupport prop = new SecurityRolePropertySupport(holder);
        PropertyEditor editor = prop.getPropertyEditor();
        List<Component> parts = new ArrayList<>();
        collect((Container) editor.getCustomEditor(), parts);
        JComboBox roles = null;
        List<JList> lists = new ArrayList<>();
        // If several combo boxes exist, the last one found wins. Lists are kept in tree order.
        for (Component c : parts) {
            if (c instanceof JComboBox) {
                roles = (JComboBox) c;
            } else if (c instanceof JList) {
                lists.add((JList) c);
            }
        }
        JList users = lists.get(0);
        JList groups = lists.get(1);
        assertEquals(2, users.getModel().getSize());

        // Admin is the role showing at this point. Selecting index 1 (ann) stores ann on admin.
        // Switching to guest must show guest's own empty user selection rather than carry ann
        // over.
        users.setSelectedIndex(1);
        roles.setSelectedItem("guest");
        assertTrue(users.isSelectionEmpty());
        // Staff (index 0) is stored on guest. Switching back to admin must bring back its user
        // selection [ann].
        groups.setSelectedIndex(0);
        roles.setSelectedItem("admin");
        assertEquals(Arrays.asList("ann"), Arrays.asList(users.getSelectedValuesList().toArray()));
        // Each role prints as "role: [users] [groups]", joined by "; ". Admin got ann and no
        // group; guest got staff and no user.
        assertEquals("admin: [ann] []; guest: [] [staff]", editor.getAsText());
    }
}
