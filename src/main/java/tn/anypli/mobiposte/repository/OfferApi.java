/*
 * Declares an interface with no methods, so implementers need nothing.
 */
package tn.anypli.mobiposte.repository;

public interface OfferApi {}
