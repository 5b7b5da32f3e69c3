/*
 * Gives static helpers the application object as their Context when they take no Context argument.
 */
package com.valvator.hht.util;

import com.valvator.hht.BaseApplication;

public class ContextUtils {

    public static BaseApplication getAppContext() {
        return BaseApplication.getInstance();
    }
}
