/*
 * Lets the user write feedback text and a contact field and attach up to six pictures, then sends
 * them as one JSON request. picPaths drives a four-column grid adapter and ends with a marker
 * entry when fewer than six pictures are chosen; picking, deleting and a successful send each
 * rebuild it and keep canAddPicture in step with the marker. submit starts one asynchronous
 * compression per picture; onCompressFinished counts the results and calls uploadOpinion once all
 * have arrived, or submit calls it directly when there are no pictures. uploadOpinion
 * Base64-encodes the compressed files, pads them to six slots and posts the form, clearing it on
 * success.
 */
package com.valtara.com.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.valtara.com.R;
import com.valtara.com.adapter.FKAdapter;
import com.valtara.com.app.ApiUrls;
import com.valtara.com.app.PhoneLiveApplication;
import com.valtara.com.bean.OpinionsBean;
import com.valtara.com.utils.AppToast;
import com.valtara.com.utils.FileUtil;
import com.valtara.com.utils.HttpManager;
import com.valtara.com.utils.LGImgCompressor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class OpinionsActivity extends BaseActivity implements FKAdapter.PicActionListener, LGImgCompressor.CompressListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.back_per_info)
    RelativeLayout backPerInfo;

    @BindView(R.id.title_name)
    TextView titleName;

    @BindView(R.id.edt_contact)
    EditText edtContact;
    @BindView(R.id.edt_contact_information)
    EditText edtContactInformation;
    @BindView(R.id.title_right_btn)
    TextView titleRightBtn;
    @BindView(R.id.rv_pic)
    RecyclerView mRvPic;
    @BindView(R.id.send)
    TextView mSend;
    @BindView(R.id.pb_loading)
    LinearLayout mPb;
    @BindView(R.id.id_tv_loadingmsg)
    TextView mPbText;
    @BindView(R.id.text_size)
    TextView mTextSize;
    /**
     * Picture paths shown in the grid, followed by the add marker while there is room; submit and
     * onCompressFinished both rely on that layout.
     */
    private ArrayList<String> picPaths = new ArrayList<>();
    private FKAdapter adapter;
    public static Uri photoUri;
    /**
     * Limit checked by the text watcher; the counter label and the toast spell out 200 on their
     * own.
     */
    private int maxTextLength = 200;
    /**
     * Compressed outputs in the order their callbacks arrive; submit empties it before each send.
     */
    private  ArrayList<File> compressedFiles = new ArrayList<>();
    private ArrayList<String> base64Images=new ArrayList<>(6);//存储压缩后图片的base64

    /**
     * Finished compressions for the current submit, reset to zero there.
     */
    private int compressedCount = 0;
    /**
     * True while the marker entry is in picPaths; passed to the adapter as its edit mode.
     */
    private boolean canAddPicture = true;
    private HttpManager httpClient;
    /**
     * Optional picture path from the "shotimg" extra, placed first in the grid when non-empty.
     */
    private String shotImagePath;


    @Override
    public int getLayoutId() {
        return R.layout.activity_opinions;
    }


    public void initListener() {
    }

    @Override
    protected void initData() {
        // Binding must come first because every later line here uses the bound views.
        ButterKnife.bind(this);
        titleName.setText("意见反馈");
        mPbText.setText("正在上传，请稍等。。。");
        shotImagePath= getIntent().getStringExtra("shotimg");
        edtContact.addTextChangedListener(new TextWatcher() {

            private CharSequence lastText;
            private int selectionStart;
            private int selectionEnd;
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // The send button background switches between two drawables depending on whether
                // the text is empty.
                if ("".equals(s.toString())) {
                    mSend.setBackgroundResource(R.drawable.bg_radio_2dp_a4a4a4);
                } else {
                    mSend.setBackgroundResource(R.drawable.bg_radio_2dp_e60012);
                }
                this.lastText = s;
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The counter shows the current length against 200, e.g. 37 characters give
                // "37/200".
                mTextSize.setText(editable.length() + "/200");
                selectionStart = edtContact.getSelectionStart();
                selectionEnd = edtContact.getSelectionEnd();
                // Over the limit, the range from one before the cursor start to the cursor end is
                // deleted, which for one character typed at the end of 201 removes that character
                // and leaves 200; the text is then written back and the cursor moved to the saved
                // selection end.
                if (lastText.length() > maxTextLength) {
                    AppToast.show("最大输入200个字");
                    editable.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionEnd;
                    edtContact.setText(editable);
                    edtContact.setSelection(tempSelection);
                }
            }
        });
        httpClient = HttpManager.getInstance(this);
        // The passed-in picture goes in before the marker so the marker stays last.
        if(shotImagePath!=null&&!"".equals(shotImagePath)){
            picPaths.add(shotImagePath);
        }
        //默认添加一张添加图片的item
        picPaths.add("2131231078");
        // Four pictures per row; the adapter gets this same list, so later edits to picPaths show
        // after notifyDataSetChanged.
        mRvPic.setLayoutManager(new GridLayoutManager(activity, 4));
        adapter = new FKAdapter(activity, picPaths, this);
        adapter.setEditMode(canAddPicture);
        mRvPic.setAdapter(adapter);
    }

    @OnClick({R.id.back_per_info, R.id.send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_per_info:
                finish();
                break;
            case R.id.send:
                submit();
                break;
        }
    }

    private void submit() {
        final String contact = edtContact.getText().toString();
        final String contactInformation = edtContactInformation.getText().toString();
        // Text under six characters is rejected before any work starts, e.g. "hello" (5) shows the
        // toast and sends nothing.
        if (contact.length() < 6) {
            Toast.makeText(this, "内容太少，请输入更多内容后提交！", Toast.LENGTH_SHORT).show();
            return;
        }
        mPb.setVisibility(View.VISIBLE);
        // State from a previous submit is cleared so the count and slots start from zero for this
        // one.
        compressedFiles.clear();
        base64Images.clear();
        compressedCount = 0;
        // More than one entry means at least one picture besides the marker; a lone marker uploads
        // text only.
        if (picPaths.size()>1) {
            for (int i=0;i<picPaths.size();i++){
                // At six entries every entry is compressed; below six the last entry is skipped as
                // the marker, e.g. with 3 entries only indices 0 and 1 are compressed.
                if(picPaths.size()==6){
                    File file = new File(picPaths.get(i));
                    LGImgCompressor.getInstance(this).withListener(OpinionsActivity.this).startCompress(
                            Uri.fromFile(file).toString(), 480, 853, 200);
                }else if(i!=picPaths.size()-1){
                    System.out.println("defaultDataArrayMul.get(i)---->"+picPaths.get(i));
                    File file = new File(picPaths.get(i));
                    LGImgCompressor.getInstance(this).withListener(OpinionsActivity.this).startCompress(
                            Uri.fromFile(file).toString(), 480, 853, 200);
                }
            }
        } else {
            uploadOpinion();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode) {
            // 1333 is the request code initImagePicker uses; the list is rebuilt from scratch from
            // the picker's "select_result" paths.
            if (1333 == requestCode) {
                picPaths.clear();
                List<String> path = data.getStringArrayListExtra("select_result");
                System.out.println("path.size()----->"+path.size());
                for (int i = 0; i < path.size(); i++) {
                    System.out.println("图片"+i+"------>"+path.get(i));
                    picPaths.add(path.get(i));
                }
                // Fewer than six picks, e.g. 4, get the marker appended for 5 entries and adding
                // stays on; six picks leave no marker and turn adding off.
                if (picPaths.size()<6) {
                    picPaths.add("2131231078");
                    canAddPicture = true;
                }else{
                    canAddPicture=false;
                }
                adapter.setEditMode(canAddPicture);
                System.out.println("defaultDataArrayMul.size()---->"+picPaths.size());
                adapter.notifyDataSetChanged();
            }else if(5001==requestCode){
                AppToast.show(photoUri.toString());
            }
        }
    }

    //删除指定图片
    @Override
    public void onDeleteClick(int position) {
        // When the list was full, removing a picture makes room, so the marker is appended and
        // adding re-enabled; e.g. 6 pictures less one gives 5 pictures plus the marker.
        picPaths.remove(position);
        if(!canAddPicture){
            picPaths.add("2131231078");
            canAddPicture=true;
            adapter.setEditMode(canAddPicture);
        }
        adapter.notifyDataSetChanged();
    }

    //打开图片选择界面
    @Override
    public void initImagePicker() {
        // The picker opens without a camera entry, capped at six, and its result returns to
        // onActivityResult under request code 1333.
        Intent intent = new Intent(activity, MultiImageSelectorActivity.class);
        intent.putExtra("show_camera", false);

        intent.putExtra("max_select_count", 6);
        intent.putExtra("select_count_mode", 1);
        ArrayList<String> selectedPaths = new ArrayList<>(picPaths);
        // The add marker, if present, is left out of the preselection. onActivityResult rebuilds
        // the list from the result.
        if (!selectedPaths.isEmpty() && "2131231078".equals(selectedPaths.get(selectedPaths.size()-1))) {
            selectedPaths.remove(selectedPaths.size()-1);
        }
        intent.putStringArrayListExtra("default_list", selectedPaths);
        startActivityForResult(intent, 1333);
    }

    @Override
    public void onCompressFinished(LGImgCompressor.CompressResult result) {
        // Each callback records its output path; the counter, not the list order, decides when the
        // upload starts.
        compressedFiles.add(new File(result.getOutPath()));
        compressedCount++;
        // The upload runs once the finished count equals the number of compressed entries: all 6
        // at size 6, otherwise the entry count minus the marker. With 3 entries (2 pictures plus
        // the marker), it fires on the second callback.
        int pictureCount = picPaths.size() == 6 ? picPaths.size() : picPaths.size() - 1;
        if (compressedCount == pictureCount) {
            uploadOpinion();
        }
    }

    public void uploadOpinion() {
        final String contact = edtContact.getText().toString();
        final String contactInformation = edtContactInformation.getText().toString();
        JSONObject header = new JSONObject();
        JSONObject body = new JSONObject();
        JSONObject root = new JSONObject();
        // Files are encoded in callback order, so slot order follows the order compressions
        // finished.
        for(int i=0;i<compressedFiles.size();i++){
            base64Images.add(Base64.encodeToString(FileUtil.readBytes(compressedFiles.get(i)), Base64.DEFAULT));
        }
        // Empty strings pad the list to six so img through img5 can be read by index; e.g. 2 files
        // leave 4 empty slots, and a text-only send has 6.
        if(base64Images.size()!=6){
            int count=6-(compressedFiles.size() );
            for(int i=0;i<count;i++){
                base64Images.add("");
            }
        }

        // The header carries the user id and token; the body carries the text, the contact field
        // and six image slots.
        try {
            header.put("userid", PhoneLiveApplication.userId);
            header.put("token", PhoneLiveApplication.token);

            body.put("content", contact);
            body.put("lxfs", contactInformation);

            body.put("img", (!"".equals(base64Images.get(0))&&base64Images.get(0)!=null)?base64Images.get(0):"");
            body.put("img1", (!"".equals(base64Images.get(1))&&base64Images.get(1)!=null)?base64Images.get(1):"");
            body.put("img2", (!"".equals(base64Images.get(2))&&base64Images.get(2)!=null)?base64Images.get(2):"");
            body.put("img3", (!"".equals(base64Images.get(3))&&base64Images.get(3)!=null)?base64Images.get(3):"");
            body.put("img4", (!"".equals(base64Images.get(4))&&base64Images.get(4)!=null)?base64Images.get(4):"");
            body.put("img5", (!"".equals(base64Images.get(5))&&base64Images.get(5)!=null)?base64Images.get(5):"");
            root.put("header", header);
            root.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        System.out.println("q请求的url--->"+ ApiUrls.yjUrl);
        System.out.println("请求的数据--->"+body.toString());

        // Both callbacks hide the progress view, so it never stays up after a response or failure.
        httpClient.post( ApiUrls.yjUrl, root.toString(), new HttpManager.ResultCallback() {
            @Override
            public void onFailure(IOException e) {
                Toast.makeText(activity, "网络访问未成功!", Toast.LENGTH_SHORT).show();
                mPb.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String data) {
                System.out.println("返回的数据--->"+data);
                mPb.setVisibility(View.GONE);
                Gson gson = new Gson();
                if(data!=null){
                    OpinionsBean opinionsBean = gson.fromJson(data, OpinionsBean.class);
                    // Only a "succ" status gets the thank-you toast; any other status shows
                    // nothing.
                    if("succ".equals(opinionsBean.getBody().getStatus())){
                        Toast.makeText(activity, "提交成功,感谢您的反馈!", Toast.LENGTH_LONG).show();
                    }
                }
                // The form is reset after every response that reaches onSuccess, whatever the
                // status: the grid goes back to the marker alone and both text fields are emptied.
                picPaths.clear();
                //默认添加一张添加图片的item
                picPaths.add("2131231078");
                canAddPicture = true;
                adapter.setEditMode(canAddPicture);
                adapter.notifyDataSetChanged();

                edtContact.setText(null);
                edtContactInformation.setText(null);
            }
        });
    }

}
