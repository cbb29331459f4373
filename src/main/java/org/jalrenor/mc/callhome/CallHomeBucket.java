/*
 * Immutable value holding a license type with its pipeline execution node and project counts.
 */
package org.jalrenor.mc.callhome;

import lombok.Builder;
import lombok.Value;

@Value
@Builder
public class CallHomeBucket {
    String licenseType;
    int pipelineExecutionNodes;
    int projectQuantity;
}
