/*
 * Decodes a token request parameter and answers with JSON such as
 * {"status":"0","message":"<decoded text>"}. doGet, which also serves POST, reads the parameters,
 * calls getLoginInfoByToken, which delegates to decrypt_Base64, and writes the returned map
 * through fastjson. A decoding failure becomes an Exception and then a ServletException, so no
 * body is written for it.
 */
package com.customer.controller;

import com.alibaba.fastjson.JSON;
import com.dornemex.bos.ctrl.swing.StringUtils;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TokenAuthServlet extends HttpServlet {

	private static final long serialVersionUID = 1L;

	private final Logger logger = LoggerFactory.getLogger(TokenAuthServlet.class);
	@Override
	protected void doGet(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		logger.info("into.TokenAuthServlet.doGet");
		String token = request.getParameter("token");
		logger.info("into.TokenAuthServlet.doGet.token:"+token);
		String appid = request.getParameter("appid");
		logger.info("into.TokenAuthServlet.doGet.appid:"+appid);
		String secret = request.getParameter("secret");
		// Only whether a secret was supplied is logged: the value shows as null or as asterisks.
		logger.info("into.TokenAuthServlet.doGet.secret:"+(secret == null ? null : "******"));
		Map<String, String> result = null;
		try {
			result = getLoginInfoByToken(token,appid,secret);
		}catch(Exception e) {
			e.printStackTrace();
			logger.error("getLoginInfoByToken异常："+e.getMessage());
			// The container gets a ServletException with no message or cause; the reason is only
			// in the log and stack trace.
			throw new ServletException();
		}
		response.setCharacterEncoding("utf-8");

		response.setContentType("application/json; charset=utf-8");
		response.getWriter().write(JSON.toJSONString(result));
	}

	@Override
	protected void doPost(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		this.doGet(request, response);
	}

	/**
	 * On return, status is always "0" and message holds the decoded token, which is the empty
	 * string when decrypt_Base64 treats the token as empty.
	 */
	public Map<String, String> getLoginInfoByToken(String token, String appid, String secret) throws Exception {
		HashMap<String, String> resultMap = new HashMap<String,String>();
		logger.info("getLoginInfoByToken.token=" + token);

		String userNumber = "";

			try {
				userNumber = decrypt_Base64(token);

			} catch (Exception e) {
				logger.error("encryptUserInfo encrypt_Base64 Exception：" + e.getMessage());
				e.printStackTrace();
				throw new Exception("AD域解密失败：" + e.getMessage());
			}

		logger.info("getLoginInfoByToken.userNumber=" + userNumber);
		resultMap.put("status", "0");
		resultMap.put("message", userNumber);
		return resultMap;
	}
	
	/**
	 * Example: "YWI%3D" URL-decodes to "YWI=", whose Base64 bytes read as UTF-8 give "ab";
	 * getParameter has already URL-decoded the value once, so this is a second pass.
	 */
	private String decrypt_Base64(String encoded) throws Exception {
	    logger.info("decrypt_Base64.str="+encoded);
	    if (StringUtils.isEmpty(encoded)) {
	      return "";
	    }
	    String sDecode=URLDecoder.decode(encoded,"UTF-8");
	    logger.info("decrypt_Base64.sDecode="+sDecode);
	    byte[] asBytes = Base64.getDecoder().decode(sDecode);
	    String result = new String(asBytes,"UTF-8");
	    return result;
	  }
	
	  // 1 = Android, 2 = iPhone/iPad, 3 = other
	  private int getDeviceType(String requestHeader) {
	      // Android is tested first, so a header naming both Android and iPhone yields 1; one
	      // naming only iPad yields 2.
	      if (requestHeader.indexOf("Android") != -1) {
	          return 1;
	      } else if(requestHeader.indexOf("iPhone") != -1 || requestHeader.indexOf("iPad") != -1) {
	          return 2;
	      }
	      return 3;
	  }
	  public final void getKK(String requestHeader){
		 getDeviceType(requestHeader);
	  }
}
