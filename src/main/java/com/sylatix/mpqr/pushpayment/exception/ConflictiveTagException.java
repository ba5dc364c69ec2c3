package com.sylatix.mpqr.pushpayment.exception;

import qrcode.sdk.core.lib.model.Tag;

/**
 * This exception represent that a given tag is conflictive with other tag(s)
 *
 */
public final class ConflictiveTagException extends FormatException {

    /**
     * Thrown when tags conflict; the caller supplies the whole message text.
     */
    public ConflictiveTagException(String message, Tag... tags) {
        super(message);
    }
}
