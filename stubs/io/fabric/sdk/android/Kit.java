/*
 * Stand-in for the Fabric SDK (io.fabric.sdk.android), which no registry serves: the base type of
 * the kits handed to Fabric.with.
 */
package io.fabric.sdk.android;

public abstract class Kit<Result> {
}
