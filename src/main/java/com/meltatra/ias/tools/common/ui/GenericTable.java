package com.meltatra.ias.tools.common.ui;

import javax.swing.JPanel;

/**
 * Base of the panels that show a table.
 */
public abstract class GenericTable extends JPanel
{
}
