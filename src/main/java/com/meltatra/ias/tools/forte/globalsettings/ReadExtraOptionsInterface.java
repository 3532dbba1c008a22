/*
 * Declares reading and saving of a list or a single string of extra options. Every read and save
 * may throw IOException or ClassNotFoundException, while close throws no checked exception.
 */
package com.meltatra.ias.tools.forte.globalsettings;

import java.io.IOException;
import java.util.List;

public interface ReadExtraOptionsInterface {
  public List readList() throws java.io.IOException,
                                java.lang.ClassNotFoundException;
  public void saveList(List listToSave) throws java.io.IOException,
                                               java.lang.ClassNotFoundException;
  public String readString() throws java.io.IOException,
                                    java.lang.ClassNotFoundException;
  public void saveString(String stringToSave) throws java.io.IOException,
                                                     java.lang.ClassNotFoundException;
  public void close();
}
