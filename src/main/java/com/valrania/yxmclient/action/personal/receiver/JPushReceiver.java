/*
 * Handles JPush broadcasts. Registration, custom-message, notification-arrival, rich-push and
 * connection-change intents are only logged. When the user taps a notification, the push's extra
 * JSON is parsed with Gson into a JPushBean and a detail screen is opened. The screen is picked by
 * the first non-empty id, checked in the fixed order proId, actId, infoId, activityId,
 * communityId, and each branch adds its own extras; if none is set, no activity starts.
 */
package com.valrania.yxmclient.action.personal.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.valrania.yxmclient.action.freeActivity.activity.SpecialDetailActivity;
import com.valrania.yxmclient.action.home.activity.InformationDetailActivity;
import com.valrania.yxmclient.action.piyouhui.activity.NewCircleActiveDetailActivity;
import com.valrania.yxmclient.action.shopping.activity.GoodsDetailActivity;
import com.valrania.yxmclient.action.shopping.activity.PromotionalActiveDetailActivity;
import com.valrania.yxmclient.base.JPushBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class JPushReceiver extends BroadcastReceiver {
	private static final String TAG = "JPush";

	@Override
	public void onReceive(Context context, Intent intent) {
		// The extras bundle is read once and used by the branches below; the connection-change
		// branch reads its flag straight from the intent instead.
		Bundle bundle = intent.getExtras();
		// Branches match on the intent action, and only the notification-opened branch does more
		// than log.
		if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
			String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
			Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);
			
		} else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
			Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
			
		} else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
			Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
			// getInt returns 0 when the notification id extra is absent.
			int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
			Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
			
		} else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
			//打开自定义的Activity
            String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);


            // Gson returns null for a null or empty extras string, which the following check
            // handles; malformed JSON throws instead of returning null.
            JPushBean pushBean= new Gson().fromJson(extras,JPushBean.class);
            if (pushBean == null) {
                return;
            }
            String proId=pushBean.proId;
            String actId=pushBean.actId;
            String infoId=pushBean.infoId;
            String pushName=pushBean.pushName;
            String pushImage=pushBean.pushImage;
            String pushRemark=pushBean.pushRemark;
            String clickUrl=pushBean.clickUrl;
            String activityId=pushBean.activityId;
            String type=pushBean.type;
            String communityId=pushBean.communityId;

            String cycleId=pushBean.cycleId;


            // The component stays unset until a branch picks a screen, and the getComponent check
            // before startActivity relies on that.
            Intent i = new Intent();
            // NEW_TASK is required because a receiver's context is not an activity; CLEAR_TOP
            // removes activities above an existing instance of the target.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

            // Title, image and description go on every intent; the actId branch puts the same keys
            // again with the same values.
            i.putExtra("name",pushName);
            i.putExtra("imgUrl",pushImage);
            i.putExtra("desc",pushRemark);


            // Order matters: a push carrying several ids opens only the first match, so with both
            // proId and infoId set it goes to GoodsDetailActivity.
            if (!TextUtils.isEmpty(proId)){
                i.setClass(context, GoodsDetailActivity.class);
                i.putExtra("goodsId",proId);
            }else if (!TextUtils.isEmpty(actId)){
                i.setClass(context, PromotionalActiveDetailActivity.class);
                i.putExtra("name",pushName);
                i.putExtra("desc",pushRemark);
                // The clickUrl ends in id= and the id is sent in its own extra; appendType,
                // needDetail and type are fixed strings for this branch.
                i.putExtra("clickUrl", "https://admin.shopsite.example/index.php?r=activitys/detail&&id=");
                i.putExtra("imgUrl",pushImage);
                i.putExtra("id",actId);
                i.putExtra("appendType","0");
                i.putExtra("needDetail","1");
                i.putExtra("type","1");

            }else if (!TextUtils.isEmpty(infoId)){
                i.setClass(context, InformationDetailActivity.class);
                i.putExtra("id",infoId);

                // A push's own clickUrl wins and is paired with appendType 1; without one, a fixed
                // detail URL with appendType 0 is sent.
                if (!TextUtils.isEmpty(clickUrl)){
                    i.putExtra("clickUrl",clickUrl);
                    i.putExtra("appendType","1");
                }else {
                    i.putExtra("clickUrl", "https://admin.shopsite.example/index.php?r=detail/detail&id=");
                    i.putExtra("appendType","0");
                }

                i.putExtra("type","2");
            }else if (!TextUtils.isEmpty(activityId)){
                i.setClass(context, SpecialDetailActivity.class);
                i.putExtra("proId",activityId);

                // Type "goods" gives proType 2; any other value, null included, gives 1, and
                // calling equals on the literal avoids a null receiver.
                if ("goods".equals(type)) {
                    i.putExtra("proType",2);
                } else {
                    i.putExtra("proType",1);
                }
            }else if (!TextUtils.isEmpty(communityId)){

                // The community branch reuses the actId branch's URL and fixed flags and adds
                // cycleId, which is passed as-is even when null.
                i.setClass(context, NewCircleActiveDetailActivity.class);
                i.putExtra("clickUrl", "https://admin.shopsite.example/index.php?r=activitys/detail&&id=");
                i.putExtra("id", communityId);
                i.putExtra("appendType","0");
                i.putExtra("needDetail","1");
                i.putExtra("type","1");

                i.putExtra("cycleId", cycleId);

            }
            // When no id was set, getComponent is null and the tap opens nothing.
            if (i.getComponent() != null) {
                context.startActivity(i);
            }
			
		} else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
			Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));
			
		} else if(JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
			// The connection state defaults to false when the extra is missing.
			boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
			Log.w(TAG, "[MyReceiver]" + intent.getAction() +" connected state change to "+connected);
		} else {
			Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
		}
	}

	// 以广播转发自定义消息
	private void processCustomMessage(Context context, Bundle bundle) {
		// Rebroadcasts a custom message under a fixed action, attaching the raw extras only when
		// they parse as a non-empty JSON object.
		String message = bundle.getString(JPushInterface.EXTRA_MESSAGE);
		String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
		Intent msgIntent = new Intent("com.example.jpushdemo.MESSAGE_RECEIVED_ACTION");
		msgIntent.putExtra("message", message);
		// TextUtils.isEmpty covers both null and "", so no parse is tried for those.
		if (!TextUtils.isEmpty(extras)) {
			try {
				JSONObject extraJson = new JSONObject(extras);
				// An empty object {} has length 0, so its extras are left off; a JSONException
				// likewise just drops them.
				if (null != extraJson && extraJson.length() > 0) {
					msgIntent.putExtra("extras", extras);
				}
			} catch (JSONException e) {

			}

		}
		// The broadcast is sent even when the extras were dropped, carrying only the message.
		context.sendBroadcast(msgIntent);
	}
}
