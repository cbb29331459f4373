/*
 * Read-only source of call-home data, giving license buckets and JPD descriptions.
 */
package org.jalrenor.mc.callhome;

import java.util.List;

public interface CallHomeRepository {

    List<CallHomeBucket> getLicenseBuckets();

    List<CallHomeJpd> getJpds();
}
