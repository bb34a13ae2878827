/*
 * Turns incoming instant messages into a status-bar notification while the app is not in the
 * foreground. The single instance registers itself with MessageEvent when the class loads, and
 * update passes each TIMMessage it receives to showNotification. That method keeps only group and
 * one-to-one messages not sent by this user and not muted, and uses the last text or image element
 * as the text. Every notification uses id 1, so a new one replaces the previous one and
 * cancelNotification removes it.
 */
package com.valtara.com.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.NotificationCompat;

import com.valtara.com.R;
import com.valtara.com.activity.lawychat.LawyerChatActivity;
import com.valtara.com.app.PhoneLiveApplication;
import com.valtara.com.event.MessageEvent;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMGroupReceiveMessageOpt;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

import java.util.Observable;
import java.util.Observer;

public class MessageNotifier implements Observer {

	private static final String TAG = "y";
	/**
	 * 当前类注释:通知栏消息的提示方式*
	 */
	private final int mode = 1;
	private static int unreadCount = 0;
	/**
	 * Created eagerly, so observing starts the first time the class is touched, even if
	 * getInstance is never called.
	 */
	private static MessageNotifier instance = new MessageNotifier();

	public static MessageNotifier getInstance() {
		return instance;
	}

	private MessageNotifier() {
		MessageEvent.getInstance().addObserver(this);
	}
	/**
	 * 方法描述：在特定的情况下通知栏消息通知
	 */
	private void showNotification(TIMMessage msg) {
		if (msg == null) {
			return;
		}
		// Nothing is posted while the app is in the foreground.
		if (ForegroundTracker.getInstance().isForeground()) {
			return;
		}
		if ((msg.getConversation().getType() == TIMConversationType.Group
				|| msg.getConversation().getType() == TIMConversationType.C2C)
				&& !msg.isSelf()
				&& msg.getRecvFlag() != TIMGroupReceiveMessageOpt.ReceiveNotNotify) {
//			先获取消息发送者的信息
			String senderIdentifier = msg.getSender();
			String sender = msg.getSenderProfile().getNickName();
			System.out.println("senderIdentifier--->" + senderIdentifier);
			System.out.println("getSenderProfile--->" + msg.getSenderProfile());
			String showContent="";
			// Later elements overwrite showContent. A text element followed by an image element
			// shows "[图片]". Other element types leave the earlier value, and a message with
			// neither type shows an empty string.
			for (int i = 0; i < msg.getElementCount(); ++i) {
				if(msg.getElement(i)==null){
					continue;
				}
				TIMElem elem=msg.getElement(i);
				//获取当前元素的类型
				TIMElemType elemType = elem.getType();
				// 接收和自己不用弹出提示
				if (msg.getSender().equals(PhoneLiveApplication.identifier)) {
					continue;
				}

				if (elemType == TIMElemType.Text) {
					//处理文本消息
					showContent =((TIMTextElem) elem).getText();
				}

				else if (elemType == TIMElemType.Image) {
					//处理图片消息
					showContent = "[图片]";
				}

			}

			NotificationManager manager = (NotificationManager)
					PhoneLiveApplication
							.getAppContext()
							.getSystemService(Context.NOTIFICATION_SERVICE);

			NotificationCompat.Builder builder =
					new NotificationCompat.Builder(PhoneLiveApplication.getAppContext());

			Intent intent = new Intent(PhoneLiveApplication.getAppContext(), LawyerChatActivity.class);
			// A tap opens the chat screen with the sender's identifier as the "identifier" extra.
			intent.putExtra("identifier",senderIdentifier);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
			PendingIntent contentIntent = PendingIntent.getActivity(PhoneLiveApplication
					.getAppContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
			builder.setContentTitle(sender)
					.setContentText(showContent)
					.setContentIntent(contentIntent)
					.setNumber(++unreadCount)
					.setTicker(sender+":" + showContent)
					.setWhen(System.currentTimeMillis())
					.setColor(Color.WHITE)
					.setSmallIcon(R.mipmap.icon_fztt);
			Notification notification = builder.build();
			// mode is fixed at 1, so the notification is always auto-cancelled when tapped.
			if (mode == 0) {
				return;
			} else if (mode == 1) {
				notification.flags |= Notification.FLAG_AUTO_CANCEL;
			} else if (mode == 2) {
				notification.flags |= Notification.FLAG_ONGOING_EVENT;
			} else if (mode == Notification.PRIORITY_MAX) {
				notification.flags |= Notification.FLAG_NO_CLEAR;
			}

			manager.notify(1, notification);
		}
	}
	/**
	 * 当前类注释:清除消息记录并取消通知栏中的消息通知。*
	 */

	public void cancelNotification() {

		NotificationManager manager = (NotificationManager)
				PhoneLiveApplication.getAppContext()
						.getSystemService(Context.NOTIFICATION_SERVICE);
		// Clears the MessageEvent store as well as the visible notification.
		MessageEvent.getInstance().clear();
		manager.cancel(1);
	}
	@Override
	public void update(Observable observable, Object data) {
		if (observable instanceof MessageEvent) {
			if (data instanceof TIMMessage) {
				TIMMessage msg = (TIMMessage) data;
				if (msg == null)
					return;
				showNotification(msg);
			}
		}
	}

	public void suspend() {
		MessageEvent.getInstance().suspend();
	}
}
