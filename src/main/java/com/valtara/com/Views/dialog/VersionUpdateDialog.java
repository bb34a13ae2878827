/*
 * Shows a title-less update prompt with the new version name and a scrollable change message,
 * centered on a transparent background. The update image calls UpdateActionListener.onClick and
 * leaves the dialog open. The cancel image dismisses the dialog and then calls onCancel.
 * setListener must be called before either image is tapped, because neither handler checks for
 * null.
 */
package com.valtara.com.Views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtara.com.R;
import com.valtara.com.utils.DensityUtils;

public class VersionUpdateDialog extends Dialog {
	private TextView versionView;
	private TextView messageView;
	private ImageView updateButton;
	public ImageView cancelButton;
	private String versionName;
	private String apkUrl;
	private String updateMessage;
	private UpdateActionListener listener;
	public void setListener(UpdateActionListener listener){
		this.listener=listener;
	}
	/**
	 * The strings are only stored here and read in onCreate, so changing them after the dialog is
	 * created has no effect.
	 */
	public VersionUpdateDialog(Context context,String versionName,String apkUrl,String updateMessage) {
		super(context);
		this.versionName=versionName;
		this.apkUrl=apkUrl;
		this.updateMessage=updateMessage;
	}

	/* (non-Javadoc)
	 * @see android.app.Dialog#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, since window features cannot be requested after content
		// is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.versionupdate);
		//设置弹窗位置两侧间距
		Window dialogWindow = this.getWindow();  
        WindowManager.LayoutParams p = dialogWindow.getAttributes();  
        dialogWindow.setGravity(Gravity.CENTER);  
        // With CENTER gravity, x is an offset from the centered position, here 10dp converted to
        // pixels.
        p.x = DensityUtils.dp2px(getContext(),10.0F);  
        dialogWindow.setAttributes(p);  
        // The transparent background removes the default dialog frame, so only the layout's own
        // drawing is visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		versionView=(TextView)findViewById(R.id.versionupdate_versioncode);
        messageView=(TextView)findViewById(R.id.versionupdate_updatemessage);
        // Lets a long update message scroll inside its TextView.
        messageView.setMovementMethod(ScrollingMovementMethod.getInstance());
        updateButton=(ImageView)findViewById(R.id.versionupdate_ljsj);
        cancelButton=(ImageView)findViewById(R.id.versionupdate_cancel);
        // For versionName 2.3.1 the label reads 发现新版本(V2.3.1).
        versionView.setText("发现新版本(V"+versionName+")");
		messageView.setText(updateMessage);
		updateButton.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View arg0) {
				// The dialog is not dismissed here, so it stays visible while the listener handles
				// the update.
				listener.onClick();
				
			}
		});
		cancelButton.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View arg0) {
				// Dismissal happens before onCancel, so the dialog is already closing when the
				// listener runs.
				dismiss();
				listener.onCancel();
				
			}
		});
	}
	
	public interface UpdateActionListener{
		void onClick();
		void onCancel();
	}
}
