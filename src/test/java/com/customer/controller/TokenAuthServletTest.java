/*
 * Tests the token servlet end to end in the embedded sign-on web app: a token cut from a
 * TestServlet redirect is sent to TokenAuthServlet by GET and by form POST, and both must return
 * the same JSON success naming the user given as param; a malformed token must give HTTP 500.
 */
package com.customer.controller;

import static org.junit.Assert.assertEquals;

import com.dornemex.customer.Auth.handler.SignOnWebApp;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class TokenAuthServletTest
{
    private static SignOnWebApp web;

    @BeforeClass
    public static void start() throws Exception
    {
        web = new SignOnWebApp("tokenauth");
    }

    @AfterClass
    public static void stop() throws Exception
    {
        web.stop();
    }

    /**
     * Requires a 200 with UTF-8 JSON before reading; the \A delimiter makes Scanner return the
     * whole stream as one token.
     */
    private static String body(HttpURLConnection c) throws Exception
    {
        assertEquals(200, c.getResponseCode());
        assertEquals("application/json;charset=utf-8", c.getContentType());
        try (InputStream in = c.getInputStream()) {
            return new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        }
    }

    @Test
    public void tokenFromTheRedirectDecodesBackToTheUser() throws Exception
    {
        String location = web.call("/TestServlet?param=E12345&eid=EID1", null).getHeaderField("Location");
        // Keeps only the value of the token parameter in the Location header, up to the next &.
        String token = location.replaceAll(".*&token=([^&]*).*", "$1");

        assertEquals("{\"message\":\"E12345\",\"status\":\"0\"}", body(web.call("/TokenAuthServlet?token=" + token, null)));
        assertEquals("{\"message\":\"E12345\",\"status\":\"0\"}", body(web.call("/TokenAuthServlet", "token=" + token + "&appid=APP7&secret=s")));
    }

    @Test
    public void tokenThatIsNotBase64IsAServerError() throws Exception
    {
        assertEquals(500, web.call("/TokenAuthServlet?token=not*base64", null).getResponseCode());
    }
}
