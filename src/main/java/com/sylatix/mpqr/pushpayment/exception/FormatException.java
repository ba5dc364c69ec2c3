/*
 * Holds only a message; validate methods declare this type to cover the specific tag errors.
 */
package com.sylatix.mpqr.pushpayment.exception;

/**
 * Base of the exceptions thrown when a payload cannot be read, or its tags break the format.
 */
public class FormatException extends Exception {

    public FormatException(String message) {
        super(message);
    }
}
