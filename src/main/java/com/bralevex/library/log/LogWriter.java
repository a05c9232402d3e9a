/*
 * Declares an empty public class, with only the implicit default constructor.
 */
package com.bralevex.library.log;

public class LogWriter {
}
