/*
 * Thin wrappers that forward to slf4j debug and info; the logger's configured level decides
 * whether anything is printed.
 */
package com.solvania.cxl.util;

import org.slf4j.Logger;

/**
 * slf4j logging with "{}" placeholders filled from args.
 */
public class LoggerUtil {

    public static void d(Logger logger, String format, Object... args) {
        logger.debug(format, args);
    }

    public static void i(Logger logger, String format, Object... args) {
        logger.info(format, args);
    }
}
