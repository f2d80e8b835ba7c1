// Stand-in for the screen framework: the log switch.
package com.hiddenbrains.lib.config.exception;

public class LOGHB {
    public static boolean ENABLE_LOG;
}
