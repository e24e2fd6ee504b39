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
    /**
     * The log goes into the working directory, joined with a backslash separator.
     */
    private static String workingDir = System.getProperty("user.dir");
    public static Logger log;
    /**
     * This must be declared after workingDir: static fields initialise in order, and moving it
     * earlier would use a null path.
     */
    private static Logger logFile = getLogger(PrdLog.class);

    /**
     * The first call, made while logFile is set up, adds the one FileAppender that all loggers
     * share.
     */
    public static Logger getLogger(Class currentClass) {
        log.setLevel(Level.ERROR);
        try {
            // Appender failures are swallowed, so logging continues without the file.
            if (logFile == null)
                log.addAppender(new FileAppender(workingDir + "\\" + fileLog));
        } catch (Exception e) {
        }
        return Logger.getLogger(currentClass);
    }

     /**
      * Logs only the stack frames, without the exception message.
      */
     public static void saveError(Exception ex) {
         String errorTemp = "";

         for (int i = 0; i < ex.getStackTrace().length; i++) {
             errorTemp += ex.getStackTrace()[i] + "\r\n";
         }
         errorTemp += "\r\n";
         logFile.error(errorTemp);
     }

     /**
      * Also reassigns the shared static log and echoes the text to standard output; the returned
      * text has extra trailing blank lines.
      */
     public static String saveError(Class currentClass, Exception ex) {
         log = getLogger(currentClass);
         String errorTemp = "\n";
         errorTemp += ex.toString() + "\n";
         for (int i = 0; i < ex.getStackTrace().length; i++) {
             errorTemp += ex.getStackTrace()[i] + "\n";
         }
         System.out.println(errorTemp);
         errorTemp += "\n\n\n";
         log.error(errorTemp);
         return errorTemp;
     }
}
