package com.sylatix.mpqr.pushpayment.exception;

/**
 * This exception represent that the given tag is unknown
 *
 */
public final class UnknownTagException extends FormatException {

	/**
	 * The tag is quoted as given; null prints as 'null'.
	 */
	public UnknownTagException(String tag) {
		super(String.format("the tag '%1$s' is unknown", tag));
	}
}
