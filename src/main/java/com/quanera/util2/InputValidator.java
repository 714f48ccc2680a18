/*
 * True only for text of six or more characters.
 */
package com.quanera.util2;

public class InputValidator {
    public static boolean isLongEnough(String text) {
        return text.length() > 5;
    }
}
