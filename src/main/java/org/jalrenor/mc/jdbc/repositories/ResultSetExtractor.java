/*
 * Callback that turns a whole JDBC result set into one value.
 */
package org.jalrenor.mc.jdbc.repositories;

import java.sql.ResultSet;
import java.sql.SQLException;

interface ResultSetExtractor<T> {
    T extractData(ResultSet rs) throws SQLException;
}
