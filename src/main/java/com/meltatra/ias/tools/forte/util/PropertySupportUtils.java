package com.meltatra.ias.tools.forte.util;

import com.meltatra.ias.tools.common.util.StringUtils;
import com.meltatra.ias.tools.common.util.diagnostics.Reporter;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.openide.nodes.Node;

/** Contains utility methods for dealing with instances of
 * org.openide.nodes.PropertySupport.
 *
 */
public class PropertySupportUtils {

  /** Convenience method.  This is used to set the name of a Property
   * to propName and its display name and short description to values
   * grabbed from the corresponding bundle.  The bundle will hold strings
   * prefaced with the name TTL_ and DESC_.
   *
   * If either doesn't exist in the bundle a warning will be issued.
   * The display name is asserted to be non-null.
   *
   * The keys to index into the bundle will be propName, capitalized,
   * prefaced with TTL_ for the name and DESC_ for the short description.
   *
   * @param prop the Property to set the names of.
   * @param bundle the bundle to get the names from.
   * @param propName name of the property to grab translated name
   *                 and description for.
   */
  public static void  setNames(Node.Property prop,
                               ResourceBundle bundle,
                               String propName) {
      // All three arguments are asserted before use, because each is dereferenced below without
      // further null checks.
      Reporter.assertIt(bundle);
      Reporter.assertIt(propName);
      Reporter.assertIt(prop);

      // get the proper capitalization of the name
      String mungedName = StringUtils.UpperCaseFirstLetter(propName);
      String dispName = null;
      String desc = null;

      // Both lookups share one try block, so a missing TTL_ key skips the DESC_ lookup and leaves
      // desc null. The keys are the prefix followed by the capitalized propName.
      try {
          dispName =
              bundle.getString("TTL_" + mungedName);
          desc =
              bundle.getString("DESC_" + mungedName);
      } catch (MissingResourceException mre) {
          Reporter.warn("String missing from bundle: " + mre.toString());
      }

      // make sure the display name is non-null
      Reporter.assertIt(dispName);

      // grab the string and set it in the property
      prop.setName(propName);
      prop.setDisplayName(dispName);

      // A null description from a missing key, or an empty one, leaves the property's existing
      // short description in place.
      if ((null != desc)&&(desc.length() > 0))
          prop.setShortDescription(desc);

  }

  // convenience method; does the same as
  // setNames(_prop, ResourceBundle, _propName)
  static void setNames(Node.Property prop,
                              BundleHelper bundle,
                              String propName)  {
      // Same contract as the ResourceBundle overload, but the strings come from a BundleHelper.
      Reporter.assertIt(bundle);
      Reporter.assertIt(propName);
      Reporter.assertIt(prop);

      // get the proper capitalization of the name
      String mungedName = StringUtils.UpperCaseFirstLetter(propName);
      String dispName = null;
      String desc = null;

      // As above, a MissingResourceException on the TTL_ key also skips the DESC_ lookup, so desc
      // stays null.
      try {
          dispName =
              bundle.getString("TTL_" + mungedName);
          desc =
              bundle.getString("DESC_" + mungedName);
      } catch (MissingResourceException mre) {
          Reporter.warn("String missing from bundle: " + mre.toString());
      }

      // make sure the display name is non-null
      Reporter.assertIt(dispName);

      // grab the string and set it in the property
      prop.setName(propName);
      prop.setDisplayName(dispName);

      // Only a non-empty description replaces the short description.
      if ((null != desc)&&(desc.length() > 0))
          prop.setShortDescription(desc);

  }
}
