/*
 * Reads call-home reporting data over JDBC: top-level license buckets and JPD records along with
 * their services. Each public method passes a lambda to the job runner, which supplies a
 * connection from the data source. The lambda wraps that connection in JdbcOperations and maps the
 * result rows. Bucket rows map one-to-one, while JPD rows from a multi-table join are merged per
 * JPD id by a stateful extractor that is created fresh for each call.
 */
package org.jalrenor.mc.jdbc.repositories;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import javax.sql.DataSource;

import lombok.AccessLevel;
import lombok.RequiredArgsConstructor;

import org.jalrenor.mc.callhome.CallHomeBucket;
import org.jalrenor.mc.callhome.CallHomeJpd;
import org.jalrenor.mc.callhome.CallHomeRepository;
import org.jalrenor.mc.clients.lifecycle.LifecycleLinkResult;

/**
 * The package-level constructor accepts any runner; the public constructor below supplies a
 * default DatabaseJobRunner.
 */
@RequiredArgsConstructor(access = AccessLevel.PACKAGE)
public class CallHomeRepositoryImpl implements CallHomeRepository {

    private final DataSource dataSource;
    private final DatabaseJobRunner databaseJobRunner;

    public CallHomeRepositoryImpl(final DataSource dataSource) {
        this(dataSource, new DatabaseJobRunner());
    }

    @Override
    public List<CallHomeBucket> getLicenseBuckets() {
        return databaseJobRunner.runJob(dataSource, connection -> {
            // A null split_parent_id limits results to top-level buckets, so rows that have a
            // split parent are left out.
            String query = "SELECT license_type, pipeline_execution_nodes, project_quantity FROM mc_bucket WHERE split_parent_id IS NULL";
            JdbcOperations jdbcOperations = new JdbcOperations(connection);
            return jdbcOperations.query(query, SqlParameters.emptySqlParameters(), (rs, rowNum, startColumn) -> {
                // pipeline_execution_nodes and project_quantity are stored encrypted
                String pipelineExecutionNodes = SqlTypeConverter.parseEncrypted(rs.getString("pipeline_execution_nodes"));
                String projectQuantity = SqlTypeConverter.parseEncrypted(rs.getString("project_quantity"));
                // Integer.parseInt throws NumberFormatException if a decrypted value is not an
                // integer, and the exception propagates out of the row mapper.
                return CallHomeBucket.builder()
                        .licenseType(rs.getString("license_type"))
                        .pipelineExecutionNodes(Integer.parseInt(pipelineExecutionNodes))
                        .projectQuantity(Integer.parseInt(projectQuantity))
                        .build();
            });
        });
    }

    @Override
    public List<CallHomeJpd> getJpds() {
        // The LEFT JOINs keep JPDs that have no version, service, license or link row. A JPD
        // appears once per matching combination, which is why the extractor merges rows by id.
        String query = "SELECT jpd_id, saas, jpd_version, service_type, license_type, link.storage_type" +
                " FROM mc_jpd jpd" +
                " LEFT JOIN mc_jpd_version ON mc_jpd_version.jpd_id_ref = jpd.jpd_id" +
                " LEFT JOIN mc_service ON mc_service.jpd_id_ref = jpd.jpd_id" +
                " LEFT JOIN mc_jpd_license ON mc_jpd_license.jpd_ref = jpd.jpd_id" +
                " LEFT JOIN mc_jpd_lifecycle_link link ON jpd.jpd_id = link.jpd_id_ref";
        return databaseJobRunner.runJob(dataSource, connection -> {
            JdbcOperations jdbcOperations = new JdbcOperations(connection);
            return jdbcOperations.query(query, SqlParameters.emptySqlParameters(), new CallHomeJpdResultSetExtractor());
        });
    }

    /**
     * The map makes each instance single-use, so getJpds creates a new one per query.
     */
    private static class CallHomeJpdResultSetExtractor implements ResultSetExtractor<List<CallHomeJpd>> {

        private final Map<String, CallHomeJpd> jpdsById;

        private CallHomeJpdResultSetExtractor() {
            this.jpdsById = new HashMap<>();
        }

        @Override
        public List<CallHomeJpd> extractData(ResultSet rs) throws SQLException {
            while (rs.next()) {
                String jpdId = rs.getString("jpd_id");
                Optional<String> optionalLicenseType = Optional.ofNullable(rs.getString("license_type"));
                // Boolean.TRUE.equals turns a null parse result into false.
                boolean saas = Boolean.TRUE.equals(SqlTypeConverter.parseBoolean(rs.getInt("saas")));
                Optional<String> optionalVersion = Optional.ofNullable(rs.getString("jpd_version"));
                // Only a storage_type equal to COLD's string form sets this flag; a null or any
                // other value gives false.
                boolean coldStorage = LifecycleLinkResult.StorageType.COLD.toString().equals(rs.getString("storage_type"));

                // The first row for an id fixes license, saas, version and cold storage, and later
                // rows only add services. For example, JPD A with services X and Y gives two rows
                // and one CallHomeJpd holding X and Y.
                CallHomeJpd jpd = jpdsById.computeIfAbsent(jpdId, id -> CallHomeJpd.builder()
                        .licenseType(optionalLicenseType.orElse("NO_LICENSE"))
                        .saas(saas)
                        .version(optionalVersion.orElse("UNKNOWN"))
                        .coldStorage(coldStorage)
                        .build());

                // A null service_type, meaning no mc_service match, adds nothing.
                Optional.ofNullable(rs.getString("service_type"))
                        .ifPresent(service -> jpd.getServices().add(service));
            }
            // The list follows HashMap iteration order, which is unspecified.
            return new ArrayList<>(jpdsById.values());
        }
    }
}
