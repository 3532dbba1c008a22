/*
 * Holds one factory method, which returns a fresh SunWebApp made by its no-argument constructor.
 */
package com.meltatra.ias.tools.common.dd;

import com.meltatra.ias.tools.common.dd.webapp.SunWebApp;

/**
 * Factory methods for the deployment descriptor beans.
 */
public class Utils {

    /**
     * @return a new sun-web-app document with no elements under the root
     */
    public static SunWebApp createNewSunWebApp() {
        return new SunWebApp();
    }
}
