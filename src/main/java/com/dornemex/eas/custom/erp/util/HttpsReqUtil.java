package com.dornemex.eas.custom.erp.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Posts JSON to the ERP over HTTPS (or HTTP) and returns the answer's body.
 */
public class HttpsReqUtil {

	/** Posts the JSON body as UTF-8 and returns the answer's body, also for an error status. */
	public static String postByHttps(String url, String json) throws IOException {
		// A null token sends no access_token header.
		return postByHttps(url, json, null);
	}

	/** The same, sending the ERP access token in the access_token header. */
	public static String postByHttps(String url, String json, String accessToken) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			// Waits 30 s to connect and 60 s for each read; a timeout surfaces as an IOException.
			conn.setConnectTimeout(30000);
			conn.setReadTimeout(60000);
			conn.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
			if (accessToken != null) {
				conn.setRequestProperty("access_token", accessToken);
			}
			try (OutputStream out = conn.getOutputStream()) {
				// A null body is sent as an empty body.
				out.write(json == null ? new byte[0] : json.getBytes(StandardCharsets.UTF_8));
			}
			// A status of 400 or more returns the error body instead of throwing, so callers must
			// check the content.
			InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream();
			if (in == null) {
				// "" when the server gives no body stream at all.
				return "";
			}
			try (InputStream body = in) {
				ByteArrayOutputStream answer = new ByteArrayOutputStream();
				byte[] buffer = new byte[4096];
				for (int n; (n = body.read(buffer)) > 0;) {
					answer.write(buffer, 0, n);
				}
				return new String(answer.toByteArray(), StandardCharsets.UTF_8);
			}
		} finally {
			// Runs on every path, including exceptions.
			conn.disconnect();
		}
	}
}
