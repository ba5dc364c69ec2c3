/*
 * A format failure with a null message that only same-package code can create.
 */
package com.sylatix.mpqr.pushpayment.exception;

public final class LimitException extends FormatException{
    protected LimitException() {
        super(null);
    }
}
