// Host stand-in: the host's sign-on step that, before the mobile approval servlets run, keeps the to-do's
// assignment in the session attribute "assignment" as {"assignmentId": id}. Here the id comes from the request
// parameter assignmentId; stubs/src/main/webapp/WEB-INF/override-web.xml maps it where the stand-in runs.
package com.dornemex.eas.cp.eip.sso.util;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

public class AssignmentSessionFilter implements Filter
{
    public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException, ServletException
    {
        String assignmentId = request.getParameter("assignmentId");
        if (assignmentId != null) {
            Map<String, String> assignment = new HashMap<String, String>();
            assignment.put("assignmentId", assignmentId);
            ((HttpServletRequest) request).getSession().setAttribute("assignment", assignment);
        }
        chain.doFilter(request, response);
    }
}
