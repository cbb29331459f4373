/*
 * Builds a repository over an in-memory H2 database set up from schema.sql and then a given SQL
 * script, and prints every bucket and JPD it returns.
 */
package org.jalrenor.mc;

import org.h2.jdbcx.JdbcDataSource;
import org.jalrenor.mc.callhome.CallHomeRepository;
import org.jalrenor.mc.jdbc.repositories.CallHomeRepositoryImpl;

public class CallHomeExample {

    public static CallHomeRepository repository(String sqlFile) {
        JdbcDataSource dataSource = new JdbcDataSource();
        // The escaped semicolon lets the H2 INIT setting run two RUNSCRIPT commands in order, with
        // the schema loaded before the data script.
        dataSource.setURL("jdbc:h2:mem:callhome;INIT=RUNSCRIPT FROM 'classpath:schema.sql'\\;RUNSCRIPT FROM '" + sqlFile + "'");
        return new CallHomeRepositoryImpl(dataSource);
    }

    public static void main(String[] args) {
        CallHomeRepository repository = repository(args[0]);
        repository.getLicenseBuckets().forEach(System.out::println);
        repository.getJpds().forEach(System.out::println);
    }
}
