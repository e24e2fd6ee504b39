package com.weldera.util;

import com.enterprisedt.util.debug.FileAppender;
import com.enterprisedt.util.debug.Level;
import com.enterprisedt.util.debug.Logger;

/**
 * Holds one shared logger for the application, set to report errors and write them to a text file
 * beside the working directory.
 */
public class PrdLog {

    private static final String fileLog = "PrdLog.txt";
    private static String jarPath = System.getProperty("user.dir");
    public static Logger log;

    public static Logger getLogger(Class currentClass) {
        log.setLevel(Level.ERROR);
        try {
            // Appender failures are swallowed, so logging continues without the file.
            log.addAppender(new FileAppender(jarPath + "\\" + fileLog));
        } catch (Exception e) {
        }
        return Logger.getLogger(currentClass);
    }

}
