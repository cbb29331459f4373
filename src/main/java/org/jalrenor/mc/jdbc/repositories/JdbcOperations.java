/*
 * Runs SQL queries on a connection owned by the caller, either handing the whole result set to an
 * extractor or mapping each row into a list through the extractor path.
 */
package org.jalrenor.mc.jdbc.repositories;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
class JdbcOperations {

    private final Connection connection;

    <T> List<T> query(String sql, SqlParameters parameters, RowMapper<T> rowMapper) throws SQLException {
        return query(sql, parameters, rs -> {
            List<T> rows = new ArrayList<>();
            while (rs.next()) {
                // The row number is the count of rows mapped so far, so the first row gets 0, and
                // mapping always starts at column 1.
                rows.add(rowMapper.mapRow(rs, rows.size(), 1));
            }
            return rows;
        });
    }

    <T> T query(String sql, SqlParameters parameters, ResultSetExtractor<T> extractor) throws SQLException {
        // Statement and result set close once the extractor returns, while the connection stays
        // open for its owner.
        try (PreparedStatement statement = connection.prepareStatement(sql);
             ResultSet rs = statement.executeQuery()) {
            return extractor.extractData(rs);
        }
    }

    interface RowMapper<T> {
        T mapRow(ResultSet rs, int rowNum, int startColumn) throws SQLException;
    }
}
