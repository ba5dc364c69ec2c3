/*
 * Typed view over a gateway reply held in the inherited map. Each getter reads one value by a key
 * written as a dotted path and casts it to String. A stored value that is not a String makes that
 * getter throw ClassCastException. hasError tests only whether the error key is present.
 */
package tn.anypli.mobiposte.model.enrollment;

import com.sylatix.gateway.android.sdk.GatewayMap;

public class GatewayResponse extends GatewayMap {

    public boolean hasError() {
        // Returns true even when the stored error value is null or empty, because only the key's
        // presence is tested.
        return containsKey("gatewayResponse.error");
    }

    public String getApiVersion() {
        return (String) get("apiVersion");
    }

    public String getCardNumber() {
        return (String) get("gatewayResponse.numcarte");
    }

    public String getThreeDSecureId() {
        return (String) get("gatewayResponse.threed_secure_id");
    }

    public String getMaxRecharge() {
        return (String) get("gatewayResponse.max_recharge");
    }

    public String getMinRecharge() {
        return (String) get("gatewayResponse.min_recharge");
    }

    public String getRecommendation() {
        return (String) get("gatewayResponse.response.gatewayRecommendation");
    }

    public String getHtmlBodyContent() {
        // getHtmlBodyContent is the only String getter that checks containsKey before reading.
        // When the key is absent it returns null explicitly instead of calling get.
        String key = "gatewayResponse.3DSecure.authenticationRedirect.simple.htmlBodyContent";

        if (containsKey(key)) {
            return (String) get(key);
        }
        return null;
    }

    public String getMerchant() {
        return (String) get("gatewayResponse.merchant");
    }

    public String getOrder() {
        return (String) get("gatewayResponse.order");
    }

    public String getResult() {
        return (String) get("gatewayResponse.result");
    }

    public String getSessionId() {
        return (String) get("gatewayResponse.session.id");
    }

    public String getSummaryStatus() {
        return (String) get("gatewayResponse.3DSecure.summaryStatus");
    }

    public String getTransaction() {
        return (String) get("gatewayResponse.transaction");
    }
}
