/*
 * Takes a connection from a data source, hands it to a job and closes it afterwards, even if the
 * job throws, and rethrows any SQLException as an unchecked IllegalStateException.
 */
package org.jalrenor.mc.jdbc.repositories;

import java.sql.Connection;
import java.sql.SQLException;

import javax.sql.DataSource;

class DatabaseJobRunner {

    <T> T runJob(DataSource dataSource, DatabaseJob<T> job) {
        try (Connection connection = dataSource.getConnection()) {
            return job.run(connection);
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    interface DatabaseJob<T> {
        T run(Connection connection) throws SQLException;
    }
}
