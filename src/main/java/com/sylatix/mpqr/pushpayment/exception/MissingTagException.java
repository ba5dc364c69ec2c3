/*
 * Reports missing tags by listing them with Arrays.toString, optionally naming their root tag.
 */
package com.sylatix.mpqr.pushpayment.exception;

import qrcode.sdk.core.lib.model.Tag;

import java.util.Arrays;

/**
 * Thrown when one or more tags are missing
 *
 */
public final class MissingTagException extends FormatException {


	private MissingTagException(String message) {
		super(message);
	}


    public MissingTagException(Tag... tags) {
        this(String.format("tag(s) %1$s are missing", Arrays.toString(tags)));
    }

 	/**
 	 * If no tags are passed, the list prints as [], so the message still reads cleanly.
 	 */
 	public MissingTagException(String name, Tag... tags) {
        this(String.format("tag(s) %1$s from rootTag %2$s are missing", Arrays.toString(tags),name));
	}
}
