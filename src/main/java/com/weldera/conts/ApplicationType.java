/*
 * Integer codes that tell an input application from a checkbox application.
 */
package com.weldera.conts;

public class ApplicationType {
	public static final int INPUT_APPLICATION = 1;
	public static final int CHECKBOX_APPLICATION = 2;

}
