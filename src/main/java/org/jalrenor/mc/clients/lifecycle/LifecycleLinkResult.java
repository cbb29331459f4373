/*
 * Holds a StorageType enum whose only constant is COLD.
 */
package org.jalrenor.mc.clients.lifecycle;

public class LifecycleLinkResult {

    public enum StorageType {
        COLD
    }
}
