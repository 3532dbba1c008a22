/*
 * Static helpers that each build a NotifyDescriptor message or confirmation and pass it to the
 * TopManager for display. The variants that take a title differ only by setting the dialog title.
 */
package com.meltatra.ias.tools.forte.util;

import org.openide.NotifyDescriptor;
import org.openide.TopManager;

/**
* This is a utility class that simplifies the interaction with the
* Forte NotifyDescriptor.
**/
public class NotifyUtil{
  // We don't want to instantiate this class.
  private NotifyUtil(){};

  public static void showInformation(final String msg, final String title) {
      NotifyDescriptor d = new NotifyDescriptor.Message(msg,
                               NotifyDescriptor.INFORMATION_MESSAGE);
      d.setTitle(title);
      TopManager.getDefault().notify(d);
  }

  public static void showInformation(final String msg) {
      NotifyDescriptor d = new NotifyDescriptor.Message(msg,
                               NotifyDescriptor.INFORMATION_MESSAGE);
      TopManager.getDefault().notify(d);
  }

  public static void showError(final String msg, final String title) {
      NotifyDescriptor d = new NotifyDescriptor.Message(msg,
                               NotifyDescriptor.ERROR_MESSAGE);
      d.setTitle(title);
      TopManager.getDefault().notify(d);
  }

  public static void showError(final String msg) {
      NotifyDescriptor d = new NotifyDescriptor.Message(msg,
                               NotifyDescriptor.ERROR_MESSAGE);
      TopManager.getDefault().notify(d);
  }

  /**
   * Returns true only when OK is chosen; cancel or closing the dialog gives false.
   */
  public static boolean showConfirmation(final String msg){
    boolean flag = false;
    NotifyDescriptor d = new NotifyDescriptor.Confirmation(msg,
                             NotifyDescriptor.OK_CANCEL_OPTION);

    if (TopManager.getDefault().notify(d) == NotifyDescriptor.OK_OPTION) {
      flag = true;
    }
    return flag;
  }
}
