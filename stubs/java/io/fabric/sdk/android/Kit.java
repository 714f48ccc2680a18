// Stand-in for Fabric's Kit (not served by any registry): base type of the kits passed to
// Fabric.with.
package io.fabric.sdk.android;

/**
 * Unlike Fabric's Kit, not generic and with no abstract methods.
 */
public abstract class Kit {
}
