package com.meltatra.ias.tools.forte;

/**
 *  To avoid the use of "literal constants" throught the code.  Enjoy!
 *  
 *  
 */
public interface DefaultConstants
{
    /**
     * Logged at the start of methods to mark their entry.
     */
    static final String STRING_ENTER = "enter";
    static final String EMPTY = "";
    
}
