/*
 * Stand-in for the Fabric SDK (io.fabric.sdk.android), which no registry serves: the entry point
 * that starts crash-reporting kits. Here it starts nothing and sends nothing.
 */
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    private static final Fabric INSTANCE = new Fabric();

    private Fabric() {
    }

    public static Fabric with(Context context, Kit<?>... kits) {
        return INSTANCE;
    }
}
