package com.weldera.util;

import com.enterprisedt.util.debug.FileAppender;
import com.enterprisedt.util.debug.Level;
import com.enterprisedt.util.debug.Logger;

public class PrdLog {

     private static final String fileLog = "PrdLog.txt";
     public static Logger log;

     /**
      * Each call adds another FileAppender, so repeated calls may write each record several times.
      * Failures to open the file are silently ignored.
      */
     public static Logger getLogger(Class currentClass) {
         Logger.setLevel(Level.ERROR);
         try {
             Logger.addAppender(new FileAppender(jarPath + "\\" + fileLog));
         } catch (Exception e) {

         }
         return Logger.getLogger(currentClass);
     }
     /**
      * The log goes into the working directory, joined with a backslash separator.
      */
     private static String jarPath = System.getProperty("user.dir");
     /**
      * This must be declared after jarPath: static fields initialise in order, and moving it
      * earlier would use a null path.
      */
     private static Logger logFile = getLogger(PrdLog.class);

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
