/*
 * Collects identity verification data: real name, ID number and three photos (ID front, ID back
 * and a life photo), with each photo uploaded to Qiniu before the form is sent. On start it posts
 * to CHECKVIEW and shows the returned example images and explanation text. Tapping a photo slot
 * sets type and opens a popup, and the camera or gallery result's path goes to getQNTk. getQNTk
 * fetches an upload token and domain, then upToQN uploads the file and stores the resulting URL in
 * face, back or img for the slot captured when getQNTk began. Submit checks every field and URL,
 * then posts them to CHECK and closes the page on success.
 */
package com.tm.yuba.view.activity.user;

import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.tm.yuba.R;
import com.tm.yuba.bean.activity.Authent_Bean;
import com.tm.yuba.bean.login.QNBean;
import com.tm.yuba.common.api.URLs;
import com.tm.yuba.common.base.BaseActivity;
import com.tm.yuba.common.base.BaseBean;
import com.tm.yuba.common.utils.GsonHelper;
import com.tm.yuba.common.utils.UIhelper;
import com.tm.yuba.common.widget.RoundImageView;
import com.tm.yuba.utils.Tools;
import com.tm.yuba.utils.WeChatPresenter;
import com.tm.yuba.view.popwindows.PopupWindows;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类说明： 身份认证
 */
public class Authentication_Activity extends BaseActivity {
    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.explain_rv)
    RecyclerView explainRv;
    @BindView(R.id.name_edt)
    EditText nameEdt;
    @BindView(R.id.id_card_edt)
    EditText idCardEdt;
    @BindView(R.id.id_card_z_image)
    RoundImageView idCardZImage;
    @BindView(R.id.id_card_f_image)
    RoundImageView idCardFImage;
    @BindView(R.id.zp_image)
    RoundImageView zpImage;
    @BindView(R.id.commit_tv)
    TextView commitTv;
    @BindView(R.id.aithentication_layout)
    RelativeLayout aithentication_layout;
    @BindView(R.id.img_idcard_iv)
    ImageView img_idcard_iv;
    @BindView(R.id.img_idcard_fm_iv)
    ImageView img_idcard_fm_iv;
    @BindView(R.id.head_iv)
    ImageView head_iv;
    @BindView(R.id.cd_card_tv)
    TextView cd_card_tv;
    private Uri imageUri;
    private Uri cropImageUri;
    private final static int TAKE_PICTURE = 0;
    /**
     * Slot the next upload fills: 1 is the ID front, 2 the back, 3 the life photo, and -1 means no
     * slot has been chosen. It is read when a picked image goes to upload, so that image fills the
     * slot chosen for it. While it is -1, a finished upload stores nothing.
     */
    private int type = -1;
    /**
     * Set from each token response and joined to the uploaded file's key to form the stored image
     * URL.
     */
    String mQNDominUrl = "";//七牛图片位置
    /**
     * The first two are read from the inputs on submit. face, back and img are written only by a
     * successful upload for slot 1, 2 or 3, and start null until then.
     */
    String ID_num,real_name,face,back,img;

    @Override
    public int addContentView() {
        return R.layout.activity_authentication;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("身份认证");

        // Fetches the example images and explanation once each time initData runs, independent of
        // any upload.
        getCheckview();
    }

    /**
     * The generated binding class forwards clicks on these five views here, after debouncing them.
     */
    @OnClick({R.id.activity_title_include_left_iv, R.id.id_card_z_image, R.id.id_card_f_image, R.id.zp_image, R.id.commit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.id_card_z_image:
                // type must be set before the popup opens, because getQNTk copies it when a picked
                // image starts uploading.
                type = 1;
                showPopwindows();
                break;
            case R.id.id_card_f_image:
                type = 2;
                showPopwindows();
                break;
            case R.id.zp_image:
                type = 3;
                showPopwindows();
                break;
            case R.id.commit_tv:
                // Checks run in order: ID number, name, front photo, back photo, life photo. The
                // first empty one shows a toast and returns, so submitCheck runs only when all
                // five are non-empty.
                ID_num = idCardEdt.getText().toString();
                if(Tools.isEmpty(ID_num)){
                    Toast.makeText(this,"请输入身份证号",Toast.LENGTH_SHORT).show();
                    return;
                }
                real_name = nameEdt.getText().toString();
                if(Tools.isEmpty(real_name)){
                    Toast.makeText(this,"请输入真实姓名",Toast.LENGTH_SHORT).show();
                    return;
                }
                if(Tools.isEmpty(face)){
                    Toast.makeText(this,"请上传正面照",Toast.LENGTH_SHORT).show();
                    return;
                }
                if(Tools.isEmpty(back)){
                    Toast.makeText(this,"请上传反面照",Toast.LENGTH_SHORT).show();
                    return;
                }
                if(Tools.isEmpty(img)){
                    Toast.makeText(this,"请输上传生活照",Toast.LENGTH_SHORT).show();
                    return;
                }

                submitCheck();

                break;
        }
    }

    /**
     * Opens a popup anchored to the root layout. Option 1 takes a photo with the camera and option
     * 2 opens the gallery. Each branch sends the first returned item's path to getQNTk, so both
     * feed the same upload path.
     */
    void showPopwindows() {
        PopupWindows popupWindows = new PopupWindows(this, aithentication_layout, this);
        popupWindows.setHasDelete(false);
        popupWindows.setShowPhoto(new PopupWindows.showPhoto() {
            @Override
            public void onclick(int position) {
                if (position == 1) {
                    ImagePicker.takePhoto(Authentication_Activity.this, null, true, new OnImagePickCompleteListener() {
                        @Override
                        public void onImagePickComplete(ArrayList<ImageItem> items) {
                            // An empty list, such as after a cancel, uploads nothing and leaves
                            // the slot unchanged.
                            if(items.size()>0){
                                getQNTk(items.get(0).getPath());
                            }
                        }
                    });
                } else if (position == 2) {
                    // Allows one image only, excludes GIFs and hides the camera tile, so the
                    // gallery branch yields at most one path.
                    ImagePicker.withMulti(new WeChatPresenter())
                            .setMaxCount(1)
                            .setColumnCount(4)
                            .mimeTypes(MimeType.ofImage())
                            .filterMimeTypes(MimeType.GIF)
                            .showCamera(false)
                            .setPreview(true)//是否开启预览功能
                            .setPreviewVideo(true)//是否预览视频文件
                            .setSinglePickImageOrVideoType(true)
                            .setSinglePickWithAutoComplete(false)
                            .setOriginal(false)
                            .setDefaultOriginal(false)
                            .setSelectMode(0)
                            .setLastImageList(null)
                            .setShieldList(null)
                            .pick(Authentication_Activity.this, new OnImagePickCompleteListener() {
                                @Override
                                public void onImagePickComplete(ArrayList<ImageItem> items) {
                                    if(items.size()>0){
                                        getQNTk(items.get(0).getPath());
                                    }
                                }
                            });
                }
            }
        });
    }


    /**
     * Posts the five collected values to CHECK. The loading dialog appears in onStart and is
     * dismissed in onSuccess or onError. The server message is always toasted, and the page
     * finishes only when the response reports success.
     */
    private void submitCheck() {
        HttpParams params=new HttpParams();
        params.put("ID_num",ID_num,new boolean[0]);
        params.put("real_name",real_name,new boolean[0]);
        params.put("face",face,new boolean[0]);
        params.put("back",back,new boolean[0]);
        params.put("img",img,new boolean[0]);

        OkGo.<String>post(URLs.CHECK)
                .params(params)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        // Parsed as a raw BaseBean because only the message and success flag are
                        // read.
                        Type type = new TypeToken<BaseBean>() {}.getType();
                        BaseBean baseBean = GsonHelper.gson.fromJson(response.body(), type);

                        UIhelper.ToastMessage(baseBean.getMsg());
                        if(baseBean.isSuccess()){
                            finish();
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(Authentication_Activity.this);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                    }
                });
    }
    /**
     * Posts with no parameters. On success it loads the three example images into their views and
     * shows the explanation text, or hides that view when the text is empty. On failure it toasts
     * the server message.
     */
    private void getCheckview() {
        HttpParams params=new HttpParams();

        OkGo.<String>post(URLs.CHECKVIEW)
                .params(params)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        Type type = new TypeToken<BaseBean<Authent_Bean>>() {}.getType();
                        BaseBean<Authent_Bean> baseBean = GsonHelper.gson.fromJson(response.body(), type);

                        if(baseBean.isSuccess()){
                            Glide.with(Authentication_Activity.this).load(baseBean.getData().getFace_example()).into(img_idcard_iv);
                            Glide.with(Authentication_Activity.this).load(baseBean.getData().getBack_example()).into(img_idcard_fm_iv);
                            Glide.with(Authentication_Activity.this).load(baseBean.getData().getSelf_example()).into(head_iv);
                            if(Tools.isEmpty(baseBean.getData().getCheck_explain())){
                                cd_card_tv.setVisibility(View.GONE);
                            }else{
                                cd_card_tv.setText(baseBean.getData().getCheck_explain());
                            }

                        }else{
                            UIhelper.ToastMessage(baseBean.getMsg());
                        }


                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(Authentication_Activity.this);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                    }
                });
    }

    /**
     * Requests an upload token for the file at filePath, then hands the file, a time-based key,
     * the token and the captured slot to upToQN. A failed response shows the server message, and
     * nothing is uploaded.
     */
    private void getQNTk(String filePath) {
        // Copied now because type can change before the callbacks run. If the user picks a front
        // image (type 1) and then taps the back slot (type 2) before the token arrives, slot stays
        // 1, so the front image still fills the front slot.
        final int slot = type;
        OkGo.<String>post(URLs.GET_QIUNIU_PIC_TOKEN)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Type type = new TypeToken<BaseBean<QNBean>>() {
                        }.getType();
                        BaseBean<QNBean> baseBean = GsonHelper.gson.fromJson(response.body(), type);
                        if (baseBean.isSuccess()) {
                            // Overwritten by every token response, so the URL built after an
                            // upload uses the most recently received domain.
                            mQNDominUrl = baseBean.getData().getUrl();
                            File f = new File(filePath);
                            // The key is the current time in milliseconds, and upToQN appends
                            // ".jpg", so a value N becomes the stored name N.jpg.
                            upToQN(f, System.currentTimeMillis() + "", baseBean.getData().getToken(), slot);
                        }else{
                            Tools.showTip(Authentication_Activity.this, baseBean.getMsg());
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }


    /**
     * Builds a new upload manager for each call: 512 KiB chunks, a 10 s connect timeout, a 30 s
     * response timeout, HTTPS and zone0. The completion handler runs the slot mapping that fills
     * face, back or img.
     */
    private void upToQN(File f, String keyName, String token, int slot) {
        Configuration config = new Configuration.Builder()
                // chunkSize 分块上传时，每块的大小
                .chunkSize(512 * 1024)
                // connectTimeout 链接超时，单位秒
                .connectTimeout(10)
                // useHttps 是否使用 https 上传域名
                .useHttps(true)
                // responseTimeout 服务器响应超时，单位秒
                .responseTimeout(30)
                // 上传域名区域
                .zone(FixedZone.zone0)
                .build();
        UploadManager uploadManager = new UploadManager(config);
        uploadManager.put(f, keyName + ".jpg", token,
                new UpCompletionHandler() {

                    @Override
                    public void complete(String key, ResponseInfo info,
                                         JSONObject res) {

                        if (info.isOK()) {
                            Log.i("qiniu", "Upload Success");
                            try {
                                // The domain and the key returned by the server are joined by
                                // plain concatenation, with no separator added.
                                String imageUrl = mQNDominUrl + res.getString("key");
                                // Slot 1 fills the front image and face, slot 2 the back image and
                                // back, slot 3 the life photo and img. Any other value shows and
                                // stores nothing.
                                if(slot==1){
                                    Glide.with(Authentication_Activity.this).load(imageUrl).into(idCardZImage);
                                    face=imageUrl;

                                }else if(slot==2){
                                    Glide.with(Authentication_Activity.this).load(imageUrl).into(idCardFImage);
                                    back=imageUrl;
                                }else if(slot==3){
                                    Glide.with(Authentication_Activity.this).load(imageUrl).into(zpImage);
                                    img=imageUrl;
                                }

                                Log.e("QNUPUPUPUP", "最后上传文件路径：" + imageUrl);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            Log.i("qiniu", "Upload Fail");
                        }
                        Log.i("qiniuInfo+++", key + ",\r\n " + info + ",\r\n "
                                + res);
                    }
                }, null);
    }

}
