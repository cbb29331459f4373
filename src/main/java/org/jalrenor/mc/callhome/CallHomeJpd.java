/*
 * Immutable value describing one JPD by license type, SaaS and cold-storage flags, version and a
 * set of service names.
 */
package org.jalrenor.mc.callhome;

import java.util.HashSet;
import java.util.Set;

import lombok.Builder;
import lombok.Value;

@Value
@Builder
public class CallHomeJpd {
    String licenseType;
    boolean saas;
    String version;
    boolean coldStorage;
    /**
     * When the builder never sets services, it defaults to an empty set rather than null.
     */
    @Builder.Default
    Set<String> services = new HashSet<>();
}
