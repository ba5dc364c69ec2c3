/*
 * Stand-in for the card-payment gateway SDK (com.sylatix.gateway.android.sdk), which no registry
 * serves: the error the gateway reports.
 */
package com.sylatix.gateway.android.sdk;

public class GatewayException extends Exception {

    public GatewayException(String message) {
        super(message);
    }
}
