/*
 * Checks the repository against callhome-data.sql in H2, where buckets must come back decrypted in
 * a fixed order and JPDs built from joined rows must match as a set.
 */
package org.jalrenor.mc.jdbc.repositories;

import static org.junit.Assert.assertEquals;

import java.util.List;
import java.util.Set;

import org.jalrenor.mc.CallHomeExample;
import org.jalrenor.mc.callhome.CallHomeBucket;
import org.jalrenor.mc.callhome.CallHomeJpd;
import org.jalrenor.mc.callhome.CallHomeRepository;
import org.junit.Test;

public class CallHomeRepositoryImplTest {

    private final CallHomeRepository repository = CallHomeExample.repository("classpath:callhome-data.sql");

    static {
        System.setProperty("mc.encryption.key", "bWMtY2FsbGhvbWUtZGVtbw==");
    }

    @Test
    public void getLicenseBucketsDecryptsTopLevelBuckets() {
        assertEquals(List.of(
                CallHomeBucket.builder().licenseType("ENTERPRISE_PLUS").pipelineExecutionNodes(10).projectQuantity(3).build(),
                CallHomeBucket.builder().licenseType("PRO").pipelineExecutionNodes(2).projectQuantity(1).build()),
                repository.getLicenseBuckets());
    }

    @Test
    public void getJpdsMergesJoinedRows() {
        // Comparing as sets ignores JPD order, and the NO_LICENSE entry relies on builder defaults
        // of false flags and an empty service set.
        assertEquals(Set.of(
                CallHomeJpd.builder().licenseType("ENTERPRISE_PLUS").saas(true).version("7.71.3").coldStorage(true)
                        .services(Set.of("ARTIFACTORY", "XRAY")).build(),
                CallHomeJpd.builder().licenseType("NO_LICENSE").version("UNKNOWN").build()),
                Set.copyOf(repository.getJpds()));
    }
}
