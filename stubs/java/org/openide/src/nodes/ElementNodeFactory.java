/*
 * Stand-in for the IDE's source hierarchy API: the factory of source element nodes. The plug-in
 * only keeps a reference to one.
 */
package org.openide.src.nodes;

/**
 * Declares no methods, unlike the IDE's interface, which declares methods that create element
 * nodes.
 */
public interface ElementNodeFactory {
}
