package com.meltatra.ias.tools.forte.server;

import com.meltatra.ias.tools.forte.editors.passwordEditor;
import com.meltatra.ias.tools.forte.editors.validateEditor;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.MethodDescriptor;
import java.beans.PropertyChangeListener;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

import org.openide.util.NbBundle;

/**
 * BeanInfo for ServerInstanceBean. The descriptors are built once in the static initializer and
 * shared by every instance: four properties, one event set and no methods.
 */
public class ServerInstanceBeanBeanInfo extends SimpleBeanInfo {
    /**
     * Indexes into the properties array. Each must stay below its length of 4.
     */
    private static final int PROPERTY_displayname = 0;
    private static final int PROPERTY_port        = 1;
    private static final int PROPERTY_password    = 2;
    private static final int PROPERTY_userName    = 3;

    // Property array 
    private static PropertyDescriptor[] properties = new PropertyDescriptor[4];

    /**
     * Index into eventSets, which holds exactly one descriptor.
     */
    private static final int EVENT_propertyChangeListener = 0;
    // EventSet array
    private static EventSetDescriptor[] eventSets;

    // Method array 
    private static MethodDescriptor[] methods;

    // Initialization of property descriptors and event set descriptors.
    static {
        try {
            properties[PROPERTY_displayname] = new PropertyDescriptor("displayname", ServerInstanceBean.class, "getDisplayName", "setDisplayName");
            properties[PROPERTY_displayname].setDisplayName(getLabel("LBL_name"));
            properties[PROPERTY_displayname].setShortDescription(getLabel("DSC_name"));
            // Clearing the write method makes the property read-only in the property sheet.
            // setDisplayName must still exist on the bean, because the constructor looks it up by
            // name.
            properties[PROPERTY_displayname].setWriteMethod(null);
            properties[PROPERTY_port] =
                new PropertyDescriptor("port",
                                       ServerInstanceBean.class,
                                       "getPort", "setPort");
            properties[PROPERTY_port].setDisplayName(getLabel("LBL_Port"));
            properties[PROPERTY_port].setShortDescription(getLabel("DSC_ServerPort"));
            // Read-only in the same way, although setPort must exist for the constructor.
            properties[PROPERTY_port].setWriteMethod(null);
            // The getter is getPrivatePassword rather than getPassword, so the names are given
            // explicitly. Values are shown and edited through passwordEditor.
            properties[PROPERTY_password] =
                new PropertyDescriptor("password",
                                       ServerInstanceBean.class,
                                       "getPrivatePassword", "setPassword");
            properties[PROPERTY_password].setDisplayName(getLabel("LBL_password"));
            properties[PROPERTY_password].setShortDescription(getLabel("DSC_password"));
            properties[PROPERTY_password].setPropertyEditorClass(passwordEditor.class);
            properties[PROPERTY_userName] = new PropertyDescriptor("userName", ServerInstanceBean.class, "getUserName", "setUserName");
            properties[PROPERTY_userName].setDisplayName(getLabel("LBL_username"));
            properties[PROPERTY_userName].setShortDescription(getLabel("DSC_username"));
            // An IntrospectionException ends this block, so every slot after the failing
            // descriptor stays null.
            properties[PROPERTY_userName].setPropertyEditorClass(validateEditor.class);
        }
        catch(IntrospectionException e) {}
        // Allocated outside the try, so eventSets is never null even if the descriptor cannot be
        // built.
        eventSets = new EventSetDescriptor[1];
        try {
            // Pairs addPropertyChangeListener and removePropertyChangeListener with
            // PropertyChangeListener, whose only listener method is propertyChange.
            eventSets[EVENT_propertyChangeListener] = new EventSetDescriptor(ServerInstanceBean.class, "propertyChangeListener", PropertyChangeListener.class, new String[] {"propertyChange"}, "addPropertyChangeListener", "removePropertyChangeListener");
        }
        catch(IntrospectionException e) {}
        // An empty array, unlike null, tells the Introspector that no methods are exposed, rather
        // than leaving it to find them by reflection.
        methods = new MethodDescriptor[0];
    }
    
        private static Image iconColor16 = null;
        private static Image iconColor32 = null;
        private static Image iconMono16 = null;
        private static Image iconMono32 = null;
        private static String iconNameC16 = null;
        private static String iconNameC32 = null;
        private static String iconNameM16 = null;
        private static String iconNameM32 = null;
        /**
         * -1 means there is no default property or event.
         */
        private static int defaultPropertyIndex = -1;
        private static int defaultEventIndex = -1;

        /**
         * Messages come from the bundle of the bean class's package.
         */
        private static String getLabel(String key){
            return NbBundle.getMessage(ServerInstanceBean.class , key);
        }

        /**
         * Returns the shared static array itself, so a change made by one caller is seen by all.
         */
        public PropertyDescriptor[] getPropertyDescriptors() {
            return properties;
        }

        public EventSetDescriptor[] getEventSetDescriptors() {
            return eventSets;
        }

        public MethodDescriptor[] getMethodDescriptors() {
            return methods;
        }

        public int getDefaultPropertyIndex() {
            return defaultPropertyIndex;
        }

    
        public int getDefaultEventIndex() {
            return defaultPropertyIndex;
        }
    
        /**
         * This method returns an image object that can be used to
         * represent the bean in toolboxes, toolbars etc.   Icon images
         * will typically be GIFs, but may in future include other formats.
         * <p>
         * Beans aren't required to provide icons and may return null from
         * this method.
         * <p>   
         * There are four possible flavors of icons (16x16 color,
         * 32x32 color, 16x16 mono, 32x32 mono).  If a bean choses to only
         * support a single icon we recommend supporting 16x16 color.
         * <p>
         * We recommend that icons have a "transparent" background
         * so they can be rendered onto an existing background.
         *
         * @param  iconKind  The kind of icon requested.  This should be
         *    one of the constant values ICON_COLOR_16x16, ICON_COLOR_32x32, 
         *    ICON_MONO_16x16, or ICON_MONO_32x32.
         * @return  An image object representing the requested icon.  May
         *    return null if no suitable icon is available.
         */
        public Image getIcon(int iconKind) {
            // Each kind is loaded once by name and then cached. A null name means no icon of that
            // kind. Every name here is null, so every kind returns null.
            switch (iconKind) {
                case ICON_COLOR_16x16:
                    if (iconNameC16 == null)
                        return null;
                    else {
                        if (iconColor16 == null)
                            iconColor16 = loadImage(iconNameC16);
                        return iconColor16;
                    }
                case ICON_COLOR_32x32:
                    if (iconNameC32 == null)
                        return null;
                    else {
                        if (iconColor32 == null)
                            iconColor32 = loadImage(iconNameC32);
                        return iconColor32;
                    }
                case ICON_MONO_16x16:
                    if (iconNameM16 == null)
                        return null;
                    else {
                        if (iconMono16 == null)
                            iconMono16 = loadImage(iconNameM16);
                        return iconMono16;
                    }
                case ICON_MONO_32x32:
                    if (iconNameM32 == null)
                        return null;
                    else {
                        if (iconNameM32 == null)
                            iconMono32 = loadImage(iconNameM32);
                        return iconMono32;
                    }
                default:        
                    return null;
            }
        }

}
