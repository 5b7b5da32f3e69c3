/*
 * Assigns each of seven names its own fixed integer constant, counting up from 0 to 6.
 */
package com.valvator.hht;

public class BR {
    public static final int _all = 0;

    public static final int cancel = 1;

    public static final int confirm = 2;

    public static final int message = 3;

    public static final int num = 4;

    public static final int right = 5;

    public static final int title = 6;
}
