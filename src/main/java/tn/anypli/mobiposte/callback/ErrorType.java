/*
 * Failure categories: unauthorized, network, server, timeout and unverified SSL peer.
 */
package tn.anypli.mobiposte.callback;

public enum ErrorType {
    UNAUTHORIZED,
    NETWORK,
    SERVER,
    TIMEOUT,
    SSL_PEER_UNVERIFIED,
}
