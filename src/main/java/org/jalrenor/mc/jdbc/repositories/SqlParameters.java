/*
 * Parameter holder with no state, where emptySqlParameters returns a fresh instance.
 */
package org.jalrenor.mc.jdbc.repositories;

class SqlParameters {

    static SqlParameters emptySqlParameters() {
        return new SqlParameters();
    }
}
