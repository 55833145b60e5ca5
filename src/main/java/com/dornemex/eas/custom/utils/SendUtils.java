/*
 * Routes a notification to one person or to a list of users by SMS or email. It looks up the
 * recipient's address on the person record and builds a message object that is stored through a
 * DAO. A non-null key from that store is reported as success, which does not mean the message was
 * read. msgSend picks the channel from iMsgType (1 SMS, 2 email, 3 RTX) and throws for an unknown
 * type or an empty person id. msgGroupSend loops over user ids and counts the stores that returned
 * a key. Both message builders read the current user from ctx to fill in the sender's address when
 * that user's person record has one.
 */
package com.dornemex.eas.custom.utils;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.message.common.KDMessageAttachment;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.base.permission.IUser;
import com.dornemex.eas.base.permission.UserFactory;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.basedata.person.IPerson;
import com.dornemex.eas.basedata.person.PersonFactory;
import com.dornemex.eas.basedata.person.PersonInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.mobile.CellphoneNumberTypeEnum;
import com.dornemex.eas.mobile.EmailAddressInfo;
import com.dornemex.eas.mobile.EmailSendMessageInfo;
import com.dornemex.eas.mobile.MimeTypeEnum;
import com.dornemex.eas.mobile.MobileException;
import com.dornemex.eas.mobile.MobileMessageAddressInfo;
import com.dornemex.eas.mobile.SendMobileMessageInfo;
import com.dornemex.eas.mobile.dao.DefaultEmailMessageDAO;
import com.dornemex.eas.mobile.dao.DefaultSendMoMsgDao;
import com.dornemex.eas.mobile.framework.ServerCenterFactory;
import com.dornemex.eas.mobile.msg.MobileConnectException;
import com.dornemex.eas.mobile.msg.util.MsgUtil;
import com.dornemex.eas.mobile.util.AppMsgUtil;
import com.dornemex.eas.mobile.util.MobileUtil;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.util.StringUtils;

import java.util.List;

/**
 * Every method here is static, so callers use the class directly without an instance.
 */
public class SendUtils extends MsgUtil {
	/**
	 * 发送消息，根据人员和类型【手机和邮件和RTX】
	 * 
	 * @param strTitle
	 *            消息表题
	 * @param iPriority
	 *            消息优先级，类型MessagePriorityEnum
	 * @param bIsRevertible
	 *            收件人是否可以回复该消息
	 * @param strContent
	 *            消息内容
	 * @param personId
	 *            接收人ID
	 * @param iMsgType
	 *            消息类型。1：手机短信，2：邮件，3：RTX
	 * @param att
	 *            附件，MailMsg时可为null
	 * @param methodName
	 *            方法名，如果是流程任务则为“WF”,如果是流程实例则为'WFEntity',如果是单据则为单据名
	 * @return 是否成功（不代表接收人看到）
	 */
	public static boolean msgSend(Context ctx, String strTitle, int iPriority,
			boolean bIsRevertible, String strContent, String personId,
			int iMsgType, KDMessageAttachment att[], String methodName)
			throws EASBizException, BOSException {
		// Delegates with a null MIME type, so sendMail leaves the email format unset and the
		// message object keeps its own default.
		return msgSend(ctx, strTitle, iPriority, bIsRevertible, strContent,
				personId, iMsgType, att, methodName, null);
	}

	/**
	 * 发送消息，根据人员和类型【手机和邮件和RTX】
	 * 
	 * @param strTitle
	 *            消息表题
	 * @param iPriority
	 *            消息优先级，类型MessagePriorityEnum
	 * @param bIsRevertible
	 *            收件人是否可以回复该消息
	 * @param strContent
	 *            消息内容
	 * @param personId
	 *            接收人ID
	 * @param iMsgType
	 *            消息类型。1：手机短信，2：邮件，3：RTX
	 * @param att
	 *            附件，MailMsg时可为null
	 * @param methodName
	 *            方法名，如果是流程任务则为“WF”,如果是流程实例则为'WFEntity',如果是单据则为单据名
	 * @param mimeTypeEnum
	 *            邮件类型
	 * @return 是否成功（不代表接收人看到）
	 */
	public static boolean msgSend(Context ctx, String strTitle, int iPriority,
			boolean bIsRevertible, String strContent, String personId,
			int iMsgType, KDMessageAttachment att[], String methodName,
			MimeTypeEnum mimeTypeEnum) throws EASBizException, BOSException {
		PersonInfo personInfo = null;
		String sAddress = null;
		// A null or empty personId is rejected with the same not-logged-in error used for a missing
		// cell number.
		if(!StringUtils.isEmpty(personId))
		{
			// Loads the full person record by its UUID; the cell, email and RTX fields read in the
			// switch all come from this one record.
			IPerson ip = PersonFactory.getLocalInstance(ctx);
			IObjectPK ik = null;
			boolean bSendSucc = false; //保存是否发送成功
			ik = new ObjectUuidPK(personId);
			personInfo = ip.getPersonInfo(ik);
			
			// Each case reads a different address field. SMS and RTX throw when their field is
			// empty, but email returns false, so a caller cannot tell a missing email from a
			// failed store. For example, iMsgType 2 for a person with a blank email returns false
			// without reaching the DAO.
			switch (iMsgType) {
			case 1: // 手机短信
				sAddress = personInfo.getCell();
				if (StringUtils.isEmpty(sAddress)) {
					//人员个人没有分配手机号！
					throw new MobileConnectException(
							MobileConnectException.USER_NOT_LOIGN);
					}
				bSendSucc = SendUtils.sendMobileMsg(ctx, strTitle, iPriority,
						bIsRevertible, strContent, sAddress,methodName);
				return bSendSucc;
				
			case 2: // 邮件
				sAddress = personInfo.getEmail();
				if (StringUtils.isEmpty(sAddress)) {
					return bSendSucc;
					}
					
				bSendSucc = SendUtils.sendMail(ctx, strTitle, iPriority,
						bIsRevertible, strContent, sAddress, att,methodName,mimeTypeEnum);
				ServerCenterFactory.getServerCenter(ctx);
				return bSendSucc;
				
			case 3: // RTX
				sAddress = personInfo.getRtx();
				if (StringUtils.isEmpty(sAddress)) {
					//人员没有分配即时通讯账号！
					throw new MobileConnectException(
							MobileConnectException.USER_NOT_LOIGN_RTX);
					}
				bSendSucc =  SendUtils.sendRTXMsg(ctx, strTitle, iPriority,
						bIsRevertible, strContent, sAddress);
				ServerCenterFactory.getServerCenter(ctx);
				return bSendSucc;

			default:
				//不支持的提醒类型！
				throw new MobileException(
						MobileException.MSGTYPE_ERROR);

			}
		}else{
			//人员信息不存在！
			throw new MobileConnectException(
					MobileConnectException.USER_NOT_LOIGN);
		}		
	}
	/**
	 * 发送邮件
	 */
	private static boolean sendMail(Context ctx, String strTitle,
			int iPriority, boolean bIsRevertible, String strContent,
			String sAddress, KDMessageAttachment att[], String methodName)
			throws EASBizException, BOSException {
		return sendMail(ctx, strTitle, iPriority, bIsRevertible,
				strContent, sAddress, att, methodName, null);
	}

	/**
	 * Builds an EmailSendMessageInfo, attaches sender and recipient addresses, and persists it
	 * through DefaultEmailMessageDAO. Success here means only that the DAO returned a primary key.
	 */
	private static boolean sendMail(Context ctx, String strTitle,
			int iPriority, boolean bIsRevertible, String strContent,
			String sAddress, KDMessageAttachment att[], String methodName,
			MimeTypeEnum mimeTypeEnum) throws EASBizException, BOSException {

		EmailSendMessageInfo emailSendMsg = new EmailSendMessageInfo();
		// A null mimeTypeEnum skips the setter rather than passing null, which leaves the message
		// object's default format in place.
		if (mimeTypeEnum != null) {
			emailSendMsg.setMimeType(mimeTypeEnum);
		}//邮件格式类型。见“附录一：常量定义”,默认为text
		emailSendMsg.setPriority(AppMsgUtil.getPriorityEnum(iPriority));//优先级。见“附录一：常量定义”，默认为普通
		emailSendMsg.setRevertible(bIsRevertible);//是否可回复
		emailSendMsg.setAssignID(methodName);//方法名，如果是流程任务则为“WF”,如果是流程实例则为'WFEntity',如果是单据则为单据名
		emailSendMsg.setContent(strContent);//内容
		emailSendMsg.setTitle(strTitle);//标题

		EmailAddressInfo emailAddressInfo = new EmailAddressInfo();//定义邮件地址对象
		// The sender is the user bound to ctx. With no current user, the email is stored with
		// neither a sender user nor a from address.
		UserInfo userInfo = ContextUtil
				.getCurrentUserInfo(ctx);
		if (userInfo != null) {
			emailAddressInfo.setSendBizUser(userInfo);//设置登录信息
			PersonInfo sendPersonInfo = AppMsgUtil
					.getPersonByUser(ctx, userInfo);//根据登录信息得到人员信息
			if (sendPersonInfo != null) {
				// The from address is set only when the sender's person record has a non-empty
				// email; otherwise the field is left unset.
				if (!StringUtils.isEmpty(sendPersonInfo
						.getEmail())) {
					emailAddressInfo.setFrom(sendPersonInfo
							.getEmail());//设置发送邮箱，如果正确有效，收件人收到邮件后点击回复可回到此邮箱
				}
			}
			// Both branches set the same strTitle that was already set above, so the final title
			// does not depend on whether a current user exists.
			emailSendMsg.setTitle(strTitle);//标题
		} else {
			emailSendMsg.setTitle(strTitle);//使用默认标题
		}
		emailAddressInfo.setTo(sAddress);//设置收件人地址
		emailSendMsg.setAddress(emailAddressInfo);//设置发送信息中的邮件地址
		// 保存消息
		boolean bSendSucc = false;
		// The email is only stored here, and a non-null key is counted as success regardless of
		// later delivery.
		IObjectPK ik = DefaultEmailMessageDAO.addNew(ctx,
				emailSendMsg);//保存发送的邮件信息
		if (null != ik) {
			bSendSucc = true;
		}
		return bSendSucc;
	}

	/**
	 * 发送手机短信息
	 */
	private static boolean sendMobileMsg(Context ctx, String strTitle,
			int iPriority, boolean bIsRevertible, String strContent,
			String sAddress, String methodName) throws EASBizException,
			BOSException {
		// Builds a SendMobileMessageInfo for the number in sAddress. It fills sender details from
		// the current user and the recipient user from a phone-number lookup, then stores the
		// message through DefaultSendMoMsgDao.
		SendMobileMessageInfo sendMoMsgInfo = new SendMobileMessageInfo();
		sendMoMsgInfo.setSendHandcraft(true);//是人工发送(实际手机unicode编码只支持70个字符，超过70个字符是html编码)
		sendMoMsgInfo.setRevertible(bIsRevertible);//见“附录一：常量定义”，可否回复
		sendMoMsgInfo.setPriority(AppMsgUtil
				.getPriorityEnum(iPriority));//见“附录一：常量定义”，优先级
		// Content receives strTitle and title receives strContent; the title is then overwritten
		// below depending on whether a current user exists.
		sendMoMsgInfo.setContent(strTitle);//实际发送的是标题，内容只做信息记录，没有发送
		sendMoMsgInfo.setTitle(strContent);//见“附录一：常量定义”，发送的是标题，方便列表查看
		sendMoMsgInfo.setAssignID(methodName);//方法名，如果是流程任务则为“WF”,如果是流程实例则为'WFEntity',如果是单据则为单据名

		MobileMessageAddressInfo mobileMessageAddressInfo = new MobileMessageAddressInfo();//定义短信发送信息中的地址对象
		UserInfo userInfo = ContextUtil.getCurrentUserInfo(ctx);//得到当前登录用户
		if (userInfo != null) {
			mobileMessageAddressInfo.setSendBizUser(userInfo);
			PersonInfo sendPersonInfo = AppMsgUtil
					.getPersonByUser(ctx, userInfo);//根据登录信息得到人员信息
			if (sendPersonInfo != null) {
				// The sender number and its number type are set together only when the sender's
				// person record has a cell number; the type is derived by MobileUtil from that
				// number string.
				if (!StringUtils.isEmpty(sendPersonInfo
						.getCell())) {
					//设置发送短信的手机号，如果正确有效，收件人收到短信后点击回复可回到此手机号
					mobileMessageAddressInfo.setSendMobileNumber(sendPersonInfo
							.getCell());
					
					//设置发送短信的手机号码类型（国内手机号/国内固定电话/国外手机和电话）。见“附录一：常量定义”
					mobileMessageAddressInfo
							.setSendCellNumberType(CellphoneNumberTypeEnum
									.getEnum(MobileUtil
											.getCellphoneNumberType(sendPersonInfo
													.getCell())));
				}
			}
			// With a current user the title ends as strTitle; without one it stays strContent. For
			// example, title "A" and content "B" give the title "A" for a logged-in sender and "B"
			// otherwise, while the content is "A" in both cases.
			sendMoMsgInfo.setTitle(strTitle);//见“附录一：常量定义”，内容标题
		} else {
			sendMoMsgInfo.setTitle(strContent);//见“附录一：常量定义”，内容标题
		}
		mobileMessageAddressInfo.setReceiveMobileNumber(sAddress);//设置接收信息的手机号
		// The recipient's number type is derived from sAddress in the same way as the sender's.
		mobileMessageAddressInfo
				.setReceiveCellNumberType(CellphoneNumberTypeEnum
						.getEnum(MobileUtil
								.getCellphoneNumberType(sAddress)));//设置接收信息的手机号类型

		UserInfo receiveUserInfo = null;
		// Maps the recipient's phone number back to a user so the message is linked to a user
		// record. Any exception while loading that user is swallowed and the receive user stays
		// null, and the message is still stored.
		String receiveUserId = AppMsgUtil.getUserIdByMobileNumber(ctx,
				sAddress);//根据手机号得到用户ID
		IUser iUser = UserFactory.getLocalInstance(ctx);
		if (!StringUtils.isEmpty(receiveUserId)) {
			try {
				receiveUserInfo = iUser.getUserInfo(new ObjectUuidPK(
						receiveUserId));//根据用户ID得到用户信息
			} catch (Exception e) {
				receiveUserInfo = null;
			}
		}
		mobileMessageAddressInfo.setReceiveBizUser(receiveUserInfo);//设置接收信息的用户信息

		sendMoMsgInfo.setAddress(mobileMessageAddressInfo);//设置发送短信的地址信息

		IObjectPK ik = null;
		boolean bSendSucc = false;
		// Success means DefaultSendMoMsgDao returned a key for the stored message.
		ik = DefaultSendMoMsgDao.addNew(ctx, sendMoMsgInfo);
		if (null != ik) {
			bSendSucc = true;
		}
		return bSendSucc;
	}

	
	/**
	 * 发送RTX消息，未使用
	 */
	private static boolean sendRTXMsg(Context ctx, String strTitle,
			int iPriority, boolean bIsRevertible, String strContent,
			String sAddress) throws EASBizException, BOSException {
		// Returns false on every call without sending, so msgSend with type 3 reports false once
		// the RTX address check passes.
		return false;
	}
	/**
	 * 按用户ID列表群发消息，返回发送成功的数量
	 */
	public static int msgGroupSend(Context ctx, String strTitle, int iPriority,
			boolean bIsRevertible, String strContent, List userList,
			int iMsgType, KDMessageAttachment att[]) throws EASBizException,
			BOSException {

		// Only SMS (1) and email (2) are accepted here; type 3, which msgSend allows, is rejected
		// with the same error as an unknown type.
		if (iMsgType != 2
				&& iMsgType != 1) {
			//不支持的消息类型
			throw new MobileException(
					MobileException.MSGTYPE_ERROR);
		}
		IUser iUser = UserFactory.getLocalInstance(ctx);
		//构造IObjectPK 
		IObjectPK ik = null;
		BOSUuid id = null;
		UserInfo userInfo = null;
		PersonInfo personInfo = null;
		String sAddress = null;
		// userList is read by index, and each element's toString, trimmed, is parsed as a BOSUuid.
		// A null list throws on size() before the loop starts.
		int userNum = userList.size();
		int sentNum = 0; // 已发送成功的消息数
		boolean sendSucc = false;
		// Each entry is handled on its own. Null or blank ids, users without a person, persons
		// without the needed address, and any exception from lookup or store are all skipped and
		// not counted. For example, three ids where one is blank and one has no email give sentNum
		// 1 if the remaining store succeeds.
		for (int i = 0; i < userNum; i++) {
			try {
				if (userList.get(i) == null
						|| StringUtils.isEmpty(userList.get(i)
								.toString())) {
					continue;
				}
				id = BOSUuid.read(userList.get(i).toString().trim());
				ik = new ObjectUuidPK(id);
				userInfo = iUser.getUserInfo(ik);
				if (userInfo.getPerson() == null) {
					continue;
				}
				personInfo = AppMsgUtil.getPersonByUser(ctx, userInfo);
				if (personInfo == null) {
					continue;
				}
				// 发送消息
				switch (iMsgType) {
				case 2: // 邮件
					sAddress = personInfo.getEmail();
					if (StringUtils.isEmpty(sAddress)) {
						continue;
					}
					// Passes null as methodName, so group emails carry no assign id, and the
					// overload without a MIME type leaves the default format.
					sendSucc = SendUtils.sendMail(ctx, strTitle,
							iPriority, bIsRevertible, strContent,
							sAddress, att, null);
					break;
				case 1: // 手机短信
					sAddress = personInfo.getCell();
					if (StringUtils.isEmpty(sAddress)) {
						continue;
					}
					sendSucc = SendUtils.sendMobileMsg(ctx, strTitle,
							iPriority, bIsRevertible, strContent,
							sAddress, null);
					break;
				default:
					break;
				}
				// sendSucc is reset right after counting, so a later skipped or failed iteration
				// cannot be counted with a stale true.
				if (sendSucc) {
					sentNum++;
					sendSucc = false;
				}
			} catch (Exception e) {

			}
		}
		return sentNum;
	}
	
	

}
