/*
 * Builds a duplicate-value message from a name and the two clashing values, and optionally from
 * the tag inside that root, then passes it to FormatException.
 */
package com.sylatix.mpqr.pushpayment.exception;

import java.io.Serializable;

/**
 * A exception that represents that this specific tag has a duplicate.
 */
public class DuplicateTagException extends FormatException {

	private DuplicateTagException(String message) {
		super(message);
	}

    public DuplicateTagException(String originName, Serializable originTagValue,Serializable overridingTagValue) {
        this(String.format("this %1$s has a duplicate, with values of %2$s and %3$s",
                originName,
                originTagValue,
                overridingTagValue));
    }

	/**
	 * The tag comes first in the message and the root name second, which is the reverse of the
	 * parameter order; a null value prints as "null".
	 */
	public DuplicateTagException(String originName, String originTag,Serializable originTagValue,Serializable overridingTagValue) {
		super(String.format("this tag %1$s at rootTag %2$s has a duplicate, with values of %3$s and %4$s",
                originTag,
                originName,
                originTagValue,
                overridingTagValue));
	}

}
