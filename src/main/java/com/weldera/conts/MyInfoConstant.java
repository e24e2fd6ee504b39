/*
 * Process-wide settings shared through static fields. They cover a table name, project and unit
 * ids that default to -1, an update flag, an image folder, image-display case codes, job type
 * labels, and speed and time figures. Most fields are not final, so any code may reassign them and
 * every reader sees the change. The speed list is null until something assigns it.
 */
package com.weldera.conts;

import java.util.List;

public class MyInfoConstant {

	public static String TIME_TABLE = "work_details";
	public static int PROJECT_ID = -1;
	public static int UNIT_ID = -1;
	public static boolean IS_UPDATE = true;

	public static final String PATH_IMAGES = "P:\\124_071115_SRZ_0001_Erzdi\u00f6zese\\Images\\";

	/*
	 * For "Show Image" choose
	 */
	public static int CASE_RANDOM = 1;
	public static int CASE_FIELD = 2;
	public static int CASE_Q = 3;
	public static int CASE_BLANK = 3;
	/*
	 * For "Show Image" choose. (End)
	 */

	/**
	 * For specify job type.
	 */
	public static final String TYPE1 = "Type1";
	public static final String TYPE2 = "Type2";
	public static final String VERIFY = "Verify";
	public static final String TYPE = "Type";
	public static final String QC = "QC";
	public static final String QC1 = "QC1";
	public static final String QC2 = "QC2";

	public static float SPEED_TYPE1;
	public static float SPEED_TYPE2;
	public static float SPEED_VERIFY;
	public static float TOTAL_SPEED;
	public static List<Float> LIST_SPEED;
	public static float TOTAL_TIME;
	public static float TOTAL_TIME_SPEED;
	public static float TOTAL_JOB_SPEED;

}
