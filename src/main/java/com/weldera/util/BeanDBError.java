/*
 * Accumulates error text across calls. setError and setBegin behave the same way: each appends its
 * message on a new line, except that the first message replaces the empty start. For example, "a"
 * then "b" gives "a\nb".
 */
package com.weldera.util;

import java.io.Serializable;

public class BeanDBError implements Serializable {

    private static final long serialVersionUID = 1L;
    private String error = "";

    public void setError(String error) {
        if (!this.error.equals("")) {
            this.error += "\n" + error;
        } else {
            this.error = error;
        }
    }

    public void setBegin(String error) {
        if (!this.error.equals("")) {
            this.error += "\n" + error;
        } else {
            this.error = error;
        }
    }

    public String getError() {
        return error;
    }

}
