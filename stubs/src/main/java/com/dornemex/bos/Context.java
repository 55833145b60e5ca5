// Host stand-in: the server context; it carries a JDBC connection to the stand-in database (H2).
package com.dornemex.bos;

import com.dornemex.util.LocaleUtils;

import java.io.InputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Locale;
import java.util.Scanner;

public class Context implements Serializable
{
    /** The database a run works on: system property hr.db.url, else an in-memory one. */
    public static final String URL_PROPERTY = "hr.db.url";
    private static final String[] SCHEMAS = {"host-schema.sql", "custom-schema.sql"};
    private static Context defaultContext;

    private final transient Connection connection;
    /** The signed-in caller: a T_PM_User id and the current org unit id (system properties hr.user.id, hr.org.id). */
    private String userId = System.getProperty("hr.user.id");
    private String orgUnitId = System.getProperty("hr.org.id");

    private Context(Connection connection)
    {
        this.connection = connection;
    }

    /** Opens a Context on the given H2 URL, creating the host's and the project's tables where they are missing. */
    public static Context open(String url) throws BOSException
    {
        try {
            Connection conn = DriverManager.getConnection(url, "sa", "");
            try (Statement st = conn.createStatement()) {
                st.execute("SET MODE MSSQLServer");
                for (String schema : SCHEMAS) {
                    InputStream in = Context.class.getClassLoader().getResourceAsStream(schema);
                    if (in != null) {
                        st.execute(new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next());
                    }
                }
            }
            return new Context(conn);
        }
        catch (SQLException e) {
            throw new BOSException("cannot open database " + url, e);
        }
    }
    public static String configuredUrl()
    {
        return System.getProperty(URL_PROPERTY, "jdbc:h2:mem:hr;DB_CLOSE_DELAY=-1");
    }
    /** The Context the remote factories and the sessions use. */
    public static synchronized Context getDefault()
    {
        if (defaultContext == null) {
            try {
                defaultContext = open(configuredUrl());
            }
            catch (BOSException e) {
                throw new IllegalStateException(e);
            }
        }
        return defaultContext;
    }
    public static synchronized void setDefault(Context ctx)
    {
        defaultContext = ctx;
    }
    public Connection getConnection()
    {
        return connection;
    }
    /** The caller's language, the host's second one (its multi-language columns end in _l2). */
    public Locale getLocale()
    {
        return LocaleUtils.locale_l2;
    }
    public String getUserId()
    {
        return userId;
    }
    public void setUserId(String userId)
    {
        this.userId = userId;
    }
    public String getOrgUnitId()
    {
        return orgUnitId;
    }
    public void setOrgUnitId(String orgUnitId)
    {
        this.orgUnitId = orgUnitId;
    }
}
