package com.cysavex.request_builder;

/**
 * Thrown by the parser namespace when a filter string can't be parsed or names an unknown column.
 */
public class ParseException extends RuntimeException {

    public ParseException(String message, Object idx, Object line, Object column, java.util.ArrayList expected) {
        super(message);
    }
}
