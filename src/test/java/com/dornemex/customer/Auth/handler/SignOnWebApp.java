/*
 * Test harness that starts the web app in an embedded Jetty server on the loopback address, backed
 * by a named in-memory H2 database that becomes the default Context; call sends requests to it and
 * stop shuts the server down and clears the default.
 */
package com.dornemex.customer.Auth.handler;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;

/** Serves src/main/webapp (with the host's sign-on stand-in) in Jetty on 127.0.0.1, on the given database. */
public class SignOnWebApp
{
    /**
     * Port 0 lets the OS pick a free port, which call reads back from the connector.
     */
    private final Server server = new Server(new InetSocketAddress("127.0.0.1", 0));
    public final Context ctx;

    public SignOnWebApp(String database) throws Exception
    {
        System.setProperty("eas.properties.dir", "src/main/resources");
        // DB_CLOSE_DELAY=-1 keeps the in-memory database alive after its last connection closes,
        // so seeded rows last for the whole test class.
        ctx = Context.open("jdbc:h2:mem:" + database + ";DB_CLOSE_DELAY=-1");
        Context.setDefault(ctx);
        WebAppContext app = new WebAppContext("src/main/webapp", "/");
        // The override descriptor is applied on top of the app's own web.xml.
        app.setOverrideDescriptor("stubs/src/main/webapp/WEB-INF/override-web.xml");
        server.setHandler(app);
        server.start();
    }

    /** Sends the request (a POST when a form body is given) and returns the connection, redirects not followed. */
    public HttpURLConnection call(String pathAndQuery, String form) throws IOException
    {
        int port = ((ServerConnector) server.getConnectors()[0]).getLocalPort();
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port + pathAndQuery).openConnection();
        c.setInstanceFollowRedirects(false);
        if (form != null) {
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        return c;
    }

    public void stop() throws Exception
    {
        server.stop();
        Context.setDefault(null);
    }
}
