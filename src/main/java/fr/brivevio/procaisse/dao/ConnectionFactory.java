/*
 * Opens a new JDBC connection per call from the db.URL, db.user and db.password system properties,
 * with built-in defaults; callers must close it.
 */
package fr.brivevio.procaisse.dao;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

public class ConnectionFactory {

    public static Connection getConnection() throws SQLException {
        return DriverManager.getConnection(System.getProperty("db.URL", "jdbc:mariadb://localhost:3306/procaisse"),
                System.getProperty("db.user", "root"), System.getProperty("db.password", ""));
    }
}
