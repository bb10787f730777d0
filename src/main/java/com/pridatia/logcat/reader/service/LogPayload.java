/*
 * Carries one request's result from the service to the client: the request and a Result code.
 * ErrorMessages and BufferConfig hold no codes of their own. Each of their fields is the very same
 * Result constant, grouped by where the code comes from, so codes compare equal with == whichever
 * name is used.
 */
package com.pridatia.logcat.reader.service;

import java.io.Serializable;

/**
 * The outcome of a request that LogService sends back to the client (reply what=11): the request
 * it answers and a result code. Serializable because it travels in the reply's Bundle.
 */
public final class LogPayload implements Serializable {

    /**
     * The request is a field of this Serializable object, so it must itself be serializable for
     * the payload to travel in a Bundle.
     */
    public final Request request;
    public final Result result;

    public LogPayload(Request request, Result result) {
        this.request = request;
        this.result = result;
    }

    /**
     * Every code a request can end with. The first four are answered by LogService itself, the
     * *_ERR codes name the failure a reader threw, and DEFAULT and SHELL are the codes a reader
     * gives for any other failure (a logcat process and a root shell reader respectively).
     */
    public enum Result {
        EMPTY,
        NOT_DOCUMENT,
        NOT_READABLE,
        TOO_LARGE,
        PARSE_ERR,
        READ_ERR,
        MISSING_SOURCE_ERR,
        FILE_ERR,
        SHELL_ERR,
        NOT_READY_ERR,
        DEFAULT,
        SHELL
    }

    /**
     * The codes LogBatchSender gives for the failures a reader throws.
     */
    public static final class ErrorMessages {
        public static final Result PARSE_ERR = Result.PARSE_ERR;
        public static final Result READ_ERR = Result.READ_ERR;
        public static final Result MISSING_SOURCE_ERR = Result.MISSING_SOURCE_ERR;
        public static final Result FILE_ERR = Result.FILE_ERR;
        public static final Result SHELL_ERR = Result.SHELL_ERR;
        public static final Result NOT_READY_ERR = Result.NOT_READY_ERR;
    }

    /**
     * The codes a reader gives for any other failure (LogReader.getBufferConfig).
     */
    public static final class BufferConfig {
        public static final Result DEFAULT = Result.DEFAULT;
        public static final Result SHELL = Result.SHELL;
    }
}
