/*
 * Holds the identity of a workflow event (process definition and version, activity definition,
 * process and activity instance, event type) plus optional parameters, receivers and source ids,
 * and converts it to and from a platform Message. FromMessage rebuilds the identity fields from
 * headers whose names match the HEADER_NAME_ constants. toMessage fetches the process instance
 * through the engine, adds a subject, content and initiator name for each locale of the engine
 * context, copies ids and receivers, and sets suspend flags and content type from the parameters.
 * sendEmailWhenSuspend hands that message to the mobile message facade for the same context.
 */
package com.dornemex.bos.workflow.event;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.service.message.Message;
import com.dornemex.bos.workflow.ProcessInstInfo;
import com.dornemex.bos.workflow.WfException;
import com.dornemex.bos.workflow.define.ProcessType;
import com.dornemex.bos.workflow.define.Resource;
import com.dornemex.bos.workflow.enactment.WfEngine;
import com.dornemex.bos.workflow.enactment.message.WfMessage;
import com.dornemex.bos.workflow.util.ApplicationUtil;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.mobile.msg.IMobileAppMsgFacade;
import com.dornemex.eas.mobile.msg.MobileAppMsgFacadeFactory;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.apache.log4j.Logger;

public class WfEvent {

	private static final Logger logger = Logger.getLogger(WfEvent.class);

    public static final String EVENT_MESSAGE_DOMAIN = "kingdee.bos.workflow.event";
    public static final String HEADER_NAME_PROCESSDEFID = "processDefId";
    public static final String HEADER_NAME_PROCESSDEFVERSION = "processDefVersion";
    public static final String HEADER_NAME_ACTDEFID = "actDefId";
    public static final String HEADER_NAME_PROCESSID = "processId";
    public static final String HEADER_NAME_ACTIVITYID = "activityId";
    public static final String HEADER_NAME_EVENTTYPE = "eventType";

    private int eventId;

    private String processDefId;

    private int processDefVersion;

    private String actDefId;

    private String processId;
    private Resource processName;

    private String activityId;

    private WfEventType eventType;

    /**
     * Extra values read by toMessage: "suspendValue" must be a String if present, while
     * "suspendEmail" and "suspendSms" count only when their string form is "true".
     */
    private HashMap parameters;
    
    private String receiverList;
    
    private String sourceids;
    
    /**
     * Supplies the process instance lookup and the context used for locales, the message and the
     * facade.
     */
    private WfEngine engine;
    
    /**
     * Only BACKGROUNDJOB changes behaviour, by switching getEventName to the fixed background-job
     * wording.
     */
    private ProcessType wfType;
    
    public WfEvent(WfEngine aengine)
    {
        engine = aengine;
    }
    
    public int getEventId()
    {
        return eventId;
    }

    public Map getParameters()
    {
        // Returns a shallow copy, so callers cannot change the event's own map; unlike
        // getParameters(Object), the field is cloned without a null check, so setParameters must
        // have been called first.
        return (Map)parameters.clone();
    }

    public void setParameters(HashMap map)
    {
    	// Stores the caller's map itself, so later changes by the caller show through this event.
    	parameters = map;
    }
    
    public Object getParameters(Object key)
    {
    	return parameters == null ? null : parameters.get(key);
    }
    
    public WfEventType getEventType()
    {
        return eventType;
    }

    public void setEventType(WfEventType type)
    {
        eventType = type;
    }

    public String getActDefId()
    {
        return actDefId;
    }

    public void setActDefId(String actDefId)
    {
        this.actDefId = actDefId;
    }

    public String getActivityId()
    {
        return activityId;
    }

    public void setActivityId(String activityId)
    {
        this.activityId = activityId;
    }

    public String getProcessDefId()
    {
        return processDefId;
    }

    public void setProcessDefId(String processDefId)
    {
        this.processDefId = processDefId;
    }

    public int getProcessDefVersion()
    {
        return processDefVersion;
    }

    public void setProcessDefVersion(int processDefVersion)
    {
        this.processDefVersion = processDefVersion;
    }

    public String getProcessId()
    {
        return processId;
    }

    public void setProcessId(String processId)
    {
        this.processId = processId;
    }

    public void setWfType(ProcessType wftype){
    	this.wfType = wftype;
    }
    
    public ProcessType getWfType(){
    	return wfType;
    }
    /**
     * Picks the event label: with no locale the default name, for types other than background jobs
     * the locale-specific name, and for background jobs fixed wording when the locale string is
     * "l2" or "l3" (ignoring case) and the event is started, completed, deadline or suspended.
     * Example: BACKGROUNDJOB, locale "l3", DEADLINE gives the l3 deadline text; locale "l2" with
     * any other event type falls through to getName(). eventType must be set.
     */
    private String getEventName(Locale locale)
    {
    	if(locale==null) return eventType.getName();
    	// Calling equals on the constant means an unset wfType simply takes the locale-specific
    	// path.
    	if(!ProcessType.BACKGROUNDJOB.equals(wfType)) return eventType.getName(locale);
    	if("l2".equalsIgnoreCase(locale.toString())){
    		if(eventType.equals(WfEventType.PROCESS_STARTED))
    			return "后台事务已经启动";
        	if(eventType.equals(WfEventType.PROCESS_COMPLETED))
        		return "后台事务已经完成";
        	if(eventType.equals(WfEventType.DEADLINE))
        		return "后台事务已经到达期限";
        	if(eventType.equals(WfEventType.PROCESS_SUSPENDED))
        		return "后台事务已经挂起";
    	}
    	if("l3".equalsIgnoreCase(locale.toString())){
    		if(eventType.equals(WfEventType.PROCESS_STARTED))
        		return "後臺事務已經啟動";
        	if(eventType.equals(WfEventType.PROCESS_COMPLETED))
        		return "後臺事務已經完成";
        	if(eventType.equals(WfEventType.DEADLINE))
        		return "後臺事務已經到達期限";
        	if(eventType.equals(WfEventType.PROCESS_SUSPENDED))
        		return "後臺事務已經掛起";
    	}
    	return eventType.getName();
    		
    } 
    public Message toMessage()
    {
    	WfMessage message = null;
    	message = new WfMessage();
    	
    	ProcessInstInfo procInfo = null;
    	String code = "";
    	String description = "";
    	String title  ="";
    	Locale[] locales = null;
    	String topic = "";
    	try {
    		// On WfException the error is only logged, procInfo stays null and code stays the
    		// empty string.
    		procInfo = engine.getProcessInst(processId).getData();
    		code = procInfo.getCode();
		} catch (WfException e) {
			logger.error("获取procInfo报错",e);
		}
    	// Each locale of the engine context gets its own subject, content and initiator name
    	// entry.
    	locales = ApplicationUtil.getContextLocales(engine.context());
    	for (int i = 0; i < locales.length; i++) {
			Locale locale = locales[i];
			// A topic defined on the process metadata for this locale wins; otherwise the title
			// joins "process name", the localized process name and the event name without
			// separators, e.g. "Leave" and "Started" give "process nameLeaveStarted", which needs
			// processName to be set.
			topic = procInfo.getMeta().getProcInstTopic(locale);
			if(topic!=null){
				title = topic;
			}else{
				title = "process name"+getProcessName().getValue(locale)+getEventName(locale);
			}
			// Background-job processes get content that embeds the instance code and points to the
			// background job monitor; every other process gets an abort notice built from the
			// title.
			if("BACKGROUNDJOB".equals(procInfo.getMeta().getProcdefType()))
			message.addContent("请通过 “ 系统功能 -> 后台事务 -> 后台事务监控” "+
			        "查看 “编码” 为{ "
			        + code
			        + " }的后台事务的错误日志，了解挂起原因或修复此事务。", locale);
			else {
				description = title + " was aborted due to an error. For details, please contact IT (itsupport@university.example) and HR(hr@university.example) for help.";
				message.addContent(description, locale);
			}
			message.addSubject(title, locale);
			message.addInitiatorName(procInfo.getInitiatorName(locale),locale);
		}
    	// Initiator and definition hash come from the looked-up instance, while the ids, receivers
    	// and source ids come from this event's fields.
    	message.setInitiatorId(procInfo.getInitiatorId());
    	message.setContext(engine.context());
        message.setReceiver(receiverList);
        message.setProcessDefHashValue(procInfo.getProcDefHashValue());
        message.setProcessDefId(getProcessDefId());
        message.setProcessInstId(getProcessId());
        message.setActivityDefId(getActDefId());
        message.setActivityInstId(getActivityId());
        message.setSourceIds(getSourceIds());
        String suspend = null;
        // Any "suspendValue" entry, whatever its text, marks the message as suspended by
        // parameter.
        if(parameters != null){
        	suspend = (String) parameters.get("suspendValue");
        }
        if(suspend != null){
        	message.setIsParamSuspend(true);
        }
        // For suspended events only: both flags "true" give content type 7, only email gives 3,
        // otherwise the WfMessage default is kept; a missing key stringifies to "null" and so
        // counts as false.
        if(WfEventType.PROCESS_SUSPENDED.equals(this.getEventType())){
        	String isEmail = String.valueOf(this.getParameters("suspendEmail"));
        	String isSms = String.valueOf(this.getParameters("suspendSms"));
        	if("true".equals(isEmail) && "true".equals(isSms)){
        		message.setContentType(7);
        	}else if("true".equals(isEmail)){
        		message.setContentType(3);
        	}
        }
        // Every field is set before fillMessage runs, and getMessage returns what was filled.
        message.fillMessage();
        return message.getMessage();
    }
    public void sendEmailWhenSuspend() throws EASBizException, BOSException{
    	// Despite its name this sends no mail directly; any exception from the facade goes to the
    	// caller.
    	IMobileAppMsgFacade iMsg = MobileAppMsgFacadeFactory.getLocalInstance(engine.context());
    	iMsg.mobileAppListener(toMessage());
    }
    /**
     * Only the identity fields and event type are rebuilt; parameters, receivers, source ids,
     * process name and wfType stay null until set, and the header names are the same strings as
     * the HEADER_NAME_ constants.
     */
    public static WfEvent FromMessage(WfEngine aengine, Message message)
    {
        WfEvent event = new WfEvent(aengine);
        event.processDefId = message.getStringHeader("processDefId");
        event.processDefVersion = message.getIntHeader("processDefVersion");
        event.actDefId = message.getStringHeader("actDefId");
        event.processId = message.getStringHeader("processId");
        event.activityId = message.getStringHeader("activityId");
        event.eventType = WfEventType.getEnum(message.getStringHeader("eventType"));
        return event;
    }

    public String dump()
    {
        // Produces one "name = value" line per identity field, e.g. "processDefVersion = 3", each
        // ending in a newline; eventType must be non-null since its name is read directly.
        StringBuffer dest = new StringBuffer();
        dest.append("eventType = ");
        dest.append(eventType.getName());
        dest.append("\n");
        dest.append("processDefId = ");
        dest.append(processDefId);
        dest.append("\n");
        dest.append("processDefVersion = ");
        dest.append(processDefVersion);
        dest.append("\n");
        dest.append("actDefId = ");
        dest.append(actDefId);
        dest.append("\n");
        dest.append("processId = ");
        dest.append(processId);
        dest.append("\n");
        dest.append("activityId = ");
        dest.append(activityId);
        dest.append("\n");
        return dest.toString();
    }

	public String getReceiverList() {
		return receiverList;
	}

	public void setReceiverList(String receiverList) {
		this.receiverList = receiverList;
	}

	public Resource getProcessName() {
		return processName;
	}

	public void setProcessName(Resource processName) {
		this.processName = processName;
	}

	public String getSourceIds() {
		return sourceids;
	}

	public void setSourceIds(String sourceids) {
		this.sourceids = sourceids;
	}
	

}
