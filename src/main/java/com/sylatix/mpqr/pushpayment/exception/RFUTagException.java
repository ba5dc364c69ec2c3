package com.sylatix.mpqr.pushpayment.exception;

/**
 * This exception represent that a Reserved For Use tag has a value when generating QR
 *
 */
public class RFUTagException extends FormatException {

	/**
	 * For top-level tags; the message says the tag must stay empty.
	 */
	public RFUTagException(String tag) {
		super(String.format("the tag '%1$s' is Reserved For Use and should not have a value when generating QR", tag));
	}

	/**
	 * name is the root tag holding the reserved tag.
	 */
	public RFUTagException(String tag, String name) {
		super(String.format("the tag '%1$s' in rootTag '%2$s' is Reserved For Use and should not have a value when generating QR", tag, name));
	}
}
