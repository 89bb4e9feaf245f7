/*
 * Edits a bank card account. initData reads a card object from the intent extra "state", keeps its
 * account id and shows its review state. Submit checks four inputs in order, then posts them to
 * ACCOUNT with type "1" and the account id when one exists. The page closes when the server
 * reports success.
 */
package com.tm.yuba.view.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.tm.yuba.R;
import com.tm.yuba.bean.usercenter.WithdrawBean;
import com.tm.yuba.common.api.URLs;
import com.tm.yuba.common.base.BaseActivity;
import com.tm.yuba.common.base.BaseBean;
import com.tm.yuba.common.utils.GsonHelper;
import com.tm.yuba.common.utils.UIhelper;
import com.tm.yuba.utils.Tools;

import java.lang.reflect.Type;

/**
 * 类说明： 银行卡页面
 */
public class Bank_Activity extends BaseActivity {
    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.name_edt)
    EditText nameEdt;
    @BindView(R.id.card_id_edt)
    EditText cardIdEdt;
    @BindView(R.id.bank_name_edt)
    EditText bankNameEdt;
    @BindView(R.id.bank_name_child_edt)
    EditText bank_name_child_edt;
    @BindView(R.id.state_tv)
    TextView stateTv;
    @BindView(R.id.submit_tv)
    TextView submitTv;

    /**
     * Taken from the card passed in, and sent as "id" only when non-empty.
     */
    private String id;
    WithdrawBean.CardBean cardBean;

    @Override
    public int addContentView() {
        return R.layout.activity_bank;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("我的银行卡");
        // Callers must pass a serializable card under "state". A missing extra leaves cardBean
        // null, and the next line then throws.
        cardBean = (WithdrawBean.CardBean) getIntent().getSerializableExtra("state");
        id=cardBean.getAccount_id();
        // "1" shows reviewed, "2" under review, and any other value except "3" shows not reviewed.
        // For "3" the label keeps its layout text.
        if("1".equals(cardBean.getState())){
            stateTv.setText("已审核");
        }else if("2".equals(cardBean.getState())){
            stateTv.setText("审核中");
        }else if("3".equals(cardBean.getState())){

        }else{
            stateTv.setText("未审核");
        }
    }

    /**
     * Filled from the inputs on submit and read by submitAccount().
     */
    private String real_name,account,remark,child_remark;

    @OnClick({R.id.activity_title_include_left_iv, R.id.submit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            // Checks run in order: name, account number, bank, branch. The first empty one shows a
            // toast and returns, so submitAccount runs only when all four are filled.
            case R.id.submit_tv:
                real_name = nameEdt.getText().toString();
                if (Tools.isEmpty(real_name)) {
                    Toast.makeText(this, "请输入真实姓名", Toast.LENGTH_SHORT).show();
                    return;
                }
                account = cardIdEdt.getText().toString();
                if (Tools.isEmpty(account)) {
                    Toast.makeText(this, "请输入账号", Toast.LENGTH_SHORT).show();
                    return;
                }
                remark = bankNameEdt.getText().toString();
                if (Tools.isEmpty(remark)) {
                    Toast.makeText(this, "请输入开户行", Toast.LENGTH_SHORT).show();
                    return;
                }

                child_remark=bank_name_child_edt.getText().toString();
                if (Tools.isEmpty(child_remark)) {
                    Toast.makeText(this, "请输入开户支行", Toast.LENGTH_SHORT).show();
                    return;
                }

                submitAccount();
                break;
        }
    }

    /**
     * Sends the four inputs with the fixed type "1". The loading dialog opens in onStart and
     * closes in onSuccess or onError. The server message is always toasted, and finish runs only
     * on success.
     */
    private void submitAccount() {
        HttpParams params=new HttpParams();
        params.put("type","1",new boolean[0]);
        params.put("real_name",real_name,new boolean[0]);
        params.put("account",account,new boolean[0]);
        params.put("remark",remark,new boolean[0]);
        params.put("child_remark",child_remark,new boolean[0]);
        // With an empty id the request carries no "id" parameter.
        if(!Tools.isEmpty(id)){
            params.put("id",id,new boolean[0]);
        }

        OkGo.<String>post(URLs.ACCOUNT)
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
                        UIhelper.showLoadingDialog(Bank_Activity.this);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                    }
                });
    }
}
