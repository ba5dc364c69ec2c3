/*
 * Formats an invalid-value message from a tag, its offending value and, optionally, a name or root
 * tag.
 */
package com.sylatix.mpqr.pushpayment.exception;

import qrcode.sdk.core.lib.model.Tag;

/**
 * This exception represent that a given tag has an invalid/illegal value
 *
 */
public final class InvalidTagValueException extends FormatException {

    /**
     * The tag must be non-null because getTag() is called on it after the message is built.
     */
    public InvalidTagValueException(Tag tag, String value) {
        super(String.format("The tag '%1$s' value as '%2$s' is invalid", tag, value));
        tag.getTag();
    }

    /**
     * The name goes at the end of the message, after the tag and value.
     */
    public InvalidTagValueException(String name, String tag, String value) {
        super(String.format("The tag '%1$s' value as '%2$s' is invalid, %3$s", tag, value, name));
    }

    public InvalidTagValueException(String rootName, Tag tag, String value) {
        super(String.format("The tag '%1$s' value as '%2$s' at rootTag %3$s is invalid", tag, value, rootName));
        tag.getTag();
    }
}
