/*
 * Downloads a file in the background and reports progress. startUpdate stores a static listener
 * and starts the service with the URL and destination path, and onHandleIntent runs performUpdate
 * on the worker thread. The data is written to "<dest>.tmp" and renamed to dest. Each time
 * progress moves 4 or more points, it goes to the listener directly and to a notification through
 * the handler. A download counts as successful only when the server's content length is positive
 * and equals the bytes read. Otherwise dest is deleted and a failure notification replaces the
 * progress one.
 */
package com.valtara.com.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.valtara.com.R;
import com.valtara.com.utils.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * An {@link IntentService} subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 */
public class AppUpdateService extends IntentService {
	private PendingIntent pendingIntent;
	private Notification notification;
	private NotificationManager notificationManager;
	/**
	 * Static so that the static startUpdate can set it before a service instance exists; a later
	 * startUpdate replaces it.
	 */
	private static UpdateListener listener;
	private int progress;
	private boolean updating;
	/**
	 * 下载进度回调
	 */
	public interface UpdateListener {
		void onProgress(int progress);
		void onFinished(boolean success, final File f);
	}
	private static final String ACTION_UPDATE = "com.valtara.com.service.action.update";
	private static final String EXTRA_URL = "com.valtara.com.service.extra.url";
	private static final String EXTRA_FILE_NAME = "com.valtara.com.service.extra.file.name";

	public AppUpdateService() {
		super("AppUpdateService");
		progress = 0;
		updating = false;

	}
	/**
	 * Created during construction, so it handles messages on the thread that built the service
	 * rather than the download thread.
	 */
	private Handler progressHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			LogUtils.log("aa",  "收到的消息"+msg);
			if(null == msg){
				return ;
			}
			switch (msg.what) {
				case 0:
					Toast.makeText(getApplicationContext(), msg.obj.toString(), Toast.LENGTH_SHORT).show();
					break;
					//通知栏涨块
				case 2:
					// The value comes from the shared progress field, not from the message; a
					// value of 48 gives a bar at 48 of 100 and the text "48%".
					notification.contentView.setProgressBar(R.id.progressBar1, 100, progress, false);
					notification.contentView.setTextViewText(R.id.textView1, progress+"%"); // 传progress进去
					notification.contentIntent = pendingIntent;
					// 用notificationManager的notify方法通知用户生成标题栏消息通知
					notificationManager.notify(0, notification);
					break;

				default:
					break;
			}
		}
	};
	@Override
	protected void onHandleIntent(Intent intent) {
		if (intent != null) {
			final String action = intent.getAction();
			// Intents with any other action are ignored.
			if (ACTION_UPDATE.equals(action)) {
				final String url = intent.getStringExtra(EXTRA_URL);
				final String dest = intent.getStringExtra(EXTRA_FILE_NAME);
				performUpdate(url, dest);
			}
		}
	}
	@Override
	public void onDestroy() {
		listener = null;
		super.onDestroy();
	}
	/**
	 * @param context
	 * @param url      下载地址
	 * @param filename 保存的文件名, 包含绝对路径
	 * @param listener 进度回调
	 */
	public static void startUpdate(Context context, String url, String filename, UpdateListener listener) {
		// The listener is set before the service starts, so the worker thread already sees it.
		AppUpdateService.listener = listener;
		Intent intent = new Intent(context, AppUpdateService.class);
		intent.setAction(ACTION_UPDATE);
		intent.putExtra(EXTRA_URL, url);
		intent.putExtra(EXTRA_FILE_NAME, filename);
		context.startService(intent);

	}

	private void performUpdate(final String url, final String filename) {
		LogUtils.log("updateApp","开始升级----"+url+"---"+filename);
		// do nothing if we are updating
		if (updating) {
			return;
		}
		updating = true;
		// The notification must exist before downloading starts, because the handler's progress
		// case dereferences it.
		showDownloadNotification();
		try {
			boolean success = downloadFile(url, filename);
			if (success) {
				final File f = new File(filename);
				if (null != listener) {
					listener.onFinished(success, f);
				}
				try{
					notificationManager.cancel(0);//把升级显示进度的通知栏删除掉
				}catch (Exception e){
					LogUtils.log("updateApp",e.getMessage());
				}
			} else {
				// Reusing notification id 0 replaces the progress notification with the failure
				// text.
				Notification n = new Notification.Builder(this).setContentTitle(getString(R.string.app_name)).setContentText("下载失败")
						.setSmallIcon(R.mipmap.icon_fztt).build();
				notificationManager.notify(0,n);

				if (null != listener) {
					listener.onFinished(success, null);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private void showDownloadNotification(){
		try{
			// 创建一个NotificationManager的引用
			notificationManager = (NotificationManager)
					this.getSystemService(Context.NOTIFICATION_SERVICE);
			notification = new Notification.Builder(this)
					.setTicker("版本更新下载")
					.setWhen(System.currentTimeMillis())
					.setSmallIcon(R.mipmap.download).build();
			pendingIntent = PendingIntent.getActivity(this, 0,
					new Intent(AppUpdateService.this, RemoteViews.class), 0);
			notification.contentIntent = pendingIntent;
			notification.contentView = new RemoteViews(getApplication().getPackageName(), R.layout.progress_update);
			notification.contentView.setProgressBar(R.id.progressBar1, 100, 0, false);
			notification.contentView.setTextViewText(R.id.textView1, "0%");
			notificationManager.notify(0, notification);
		}catch (Exception e){
			e.printStackTrace();
		}
	}
	// return true if download success
	private boolean downloadFile(final String surl, final String sdest) {
		try {


			long downLength = 0;

			InputStream in = null;
			FileOutputStream out = null;
			HttpURLConnection urlC = null;
			boolean success = true;
			URL url;
			int length = 0;
			File temp = new File(sdest + ".tmp");
			{
				File parent = temp.getParentFile();

				// check parent dir exists
				if (!parent.isDirectory()) {
					parent.mkdirs();
				}
			}

			try {
				url = new URL(surl);
				urlC = (HttpURLConnection) url.openConnection();
				urlC.setRequestProperty("User-Agent", "PacificHttpClient");
				urlC.setConnectTimeout(20 * 1000);
				urlC.setReadTimeout(120 * 1000);

				// This returns -1 when the server sends no length, which makes the percentage
				// below negative and the final check fail.
				length = urlC.getContentLength();
				// Only a 404 is rejected here; other error statuses make getInputStream throw,
				// which reaches the outer catch.
				if (urlC.getResponseCode() == HttpURLConnection.HTTP_NOT_FOUND) {
					throw new Exception("fail!");
				}
				in = urlC.getInputStream();
				out = new FileOutputStream(temp, false);
				byte[] b = new byte[2048];
				int len;
				while ((len = in.read(b)) > 0) {
					out.write(b, 0, len);
					downLength += len;
					// For example, with length 1,000,000 and 102,400 bytes read, the result is 10.
					int progress = (int) (downLength / (double) length * 100);
					// Progress is reported only after at least 4 points of gain over the last
					// report, which limits how many notification updates are sent.
					if (progress - this.progress >= 4) {
						this.progress = progress;
						progressHandler.sendEmptyMessage(2);
						if (null != listener) {
							listener.onProgress(progress);
						}
					}
				}
				File dest = new File(sdest);
				LogUtils.log("aa","文件路径"+dest.getPath());
				// The rename happens before the size check, so a short download is still moved to
				// dest and is then deleted in the finally block.
				temp.renameTo(dest);
				temp.delete();

			} finally {
				if (urlC != null) {
					urlC.disconnect();
				}
				if (in != null) {
					in.close();
				}
				if (out != null) {
					out.close();
				}
				// For example, length 500,000 with 499,000 bytes read counts as a failure and
				// removes dest.
				if (length <=0 || length != downLength) {
					success = false;
				}
				LogUtils.log("aa","服务器文件大小---"+length+"---下载总大小"+downLength);
				if (!success) {
					new File(sdest).delete();
				}
			}
			return success;
		}catch (Exception e){
			e.printStackTrace();
			return false;
		}

	}
}
