package l2r;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * Stand-in for the game server's database pool: a new JDBC connection to MariaDB each call. The settings db.url,
 * db.user and db.password (system properties) default to the database on this machine that .ci/run creates.
 */
public class L2DatabaseFactory
{
	private static final L2DatabaseFactory INSTANCE = new L2DatabaseFactory();
	
	public static L2DatabaseFactory getInstance()
	{
		return INSTANCE;
	}
	
	public Connection getConnection() throws SQLException
	{
		return DriverManager.getConnection(System.getProperty("db.url", "jdbc:mariadb://localhost:3306/autofarm"), System.getProperty("db.user", "autofarm"), System.getProperty("db.password", "autofarm"));
	}
}
