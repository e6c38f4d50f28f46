/*
 * Lets a user with an enterprise id edit the enterprise's contact-person record. init loads the
 * stage and headcount choice lists from string arrays, then fetches the stored record and fills
 * the form. The status and headcount rows open ChooseListActivity for a result, and
 * onActivityResult writes the choice into the row text and into stagePosition or personPosition.
 * Saving checks the four text fields and both choices, copies the form into linkManBean, sends it
 * as Gson JSON, and closes the screen on success. Pending requests are cancelled in onDestroy.
 */
package com.belvabex.happinesscommunity.activity.serve.headhunter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hangzhou.jin.customview.TextMoreLayout;
import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.activity.common.ChooseListActivity;
import com.belvabex.happinesscommunity.entity.ChooseItem;
import com.belvabex.happinesscommunity.entity.LinkManBean;
import com.belvabex.happinesscommunity.entity.User;
import com.belvabex.happinesscommunity.entity.resp.LinkManResp;
import com.belvabex.happinesscommunity.net.BaseEntity;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.HeadHunterService;
import com.belvabex.happinesscommunity.utils.CollectionUtils;
import com.belvabex.happinesscommunity.utils.DataCacheManager;
import com.belvabex.happinesscommunity.utils.EditTextUtils;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.happinesscommunity.utils.ToastUtil;

import java.io.Serializable;
import java.util.List;

import retrofit2.Call;

/**
 * Function: 联系人信息编辑
 */
public class JobConnecterEditActivity extends BaseActivity {

    @Bind(R.id.tv_connecter_name)
    TextView tvConnecterName;
    @Bind(R.id.et_connecter_name)
    EditText etConnecterName;
    @Bind(R.id.et_connecter_phone)
    EditText etConnecterPhone;
    @Bind(R.id.et_connecter_email)
    EditText etConnecterEmail;
    @Bind(R.id.et_company_do)
    EditText etCompanyDo;
    @Bind(R.id.tl_company_status)
    TextMoreLayout tlCompanyStatus;
    @Bind(R.id.tl_company_people)
    TextMoreLayout tlCompanyPeople;

    /**
     * onActivityResult uses these codes to tell which picker returned.
     */
    public static final int StageRequest = 0X66;  // 公司融资阶段请求码
    public static final int PersonsRequest = 0X67;  // 公司人数请求码

    /**
     * The server's level and count values are used directly as indexes into these lists.
     */
    private List<ChooseItem> stageList;
    private List<ChooseItem> personList;
    /**
     * -1 means nothing has been chosen, and checkInput blocks saving while either position is
     * still -1.
     */
    int stagePosition = -1;  // 公司所处阶段
    int personPosition = -1; // 公司人数


    /**
     * Holds the record loaded from the server, or null until a load succeeds. save reuses this
     * object, so fields the form never sets keep their loaded values.
     */
    private LinkManBean linkManBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_job_coonter_edit;
    }

    @Override
    protected void init() {
        StyleUtil.titleBackKey(this, getString(R.string.connect_people_info_edit));
        // Giving the label focus keeps focus away from the first EditText when the screen opens.
        tvConnecterName.setFocusable(true);
        tvConnecterName.setFocusableInTouchMode(true);
        tvConnecterName.requestFocus();
        stageList = CollectionUtils.arrayToList(getResources().getStringArray(R.array.company_stage), -1);
        personList = CollectionUtils.arrayToList(getResources().getStringArray(R.array.company_persons), -1);
        getLinkManInfo();
    }

    @OnClick({R.id.tl_company_status, R.id.tl_company_people, R.id.tv_save})
    public void onViewClicked(View view) {
        // One handler serves all three bound views and dispatches on the view id.
        switch (view.getId()) {
            case R.id.tv_save:  //保存
                // When checkInput fails it has already shown a toast, so nothing more happens
                // here.
                if (checkInput()) {
                    save();
                }
                break;
            case R.id.tl_company_status: //公司所处阶段
                Intent intent = new Intent(this, ChooseListActivity.class);
                intent.putExtra("TITLE", "公司所处阶段");
                // The list is rebuilt with the current stagePosition on every click, so the picker
                // always receives the latest choice.
                intent.putExtra("CHOOSE", (Serializable) CollectionUtils.arrayToList(getResources().getStringArray(R.array.company_stage), stagePosition));
                startActivityForResult(intent, StageRequest);
                break;
            case R.id.tl_company_people: //公司人数
                intent = new Intent(this, ChooseListActivity.class);
                intent.putExtra("TITLE", "公司人数");
                intent.putExtra("CHOOSE", (Serializable) CollectionUtils.arrayToList(getResources().getStringArray(R.array.company_persons), personPosition));
                startActivityForResult(intent, PersonsRequest);
                break;
        }
    }

    /**
     * Does nothing when there is no cached user or no enterprise id. A failed request is ignored
     * and leaves the form empty.
     */
    private void getLinkManInfo() {
        User user = DataCacheManager.getInstance().getUser();
        if (user != null && !TextUtils.isEmpty(user.getEnterpriseId())) {
            enqueue(createCallService(HeadHunterService.class).getLinkManInfo(user.getEnterpriseId()), new RetrofitCallbackListener<LinkManResp>() {
                @Override
                public void onSuccess(Call<LinkManResp> call, LinkManResp result) {
                    linkManBean = result.getData();
                    if (linkManBean != null) {
                        etConnecterName.setText(linkManBean.getLinkmanName());
                        etConnecterPhone.setText(linkManBean.getConnection());
                        etConnecterEmail.setText(linkManBean.getEmail());
                        etCompanyDo.setText(linkManBean.getIndustry());
                        // For example, a level of 2 shows the third stage name and sets
                        // stagePosition to 2, so a later save sends 2 back unless the user picks
                        // again.
                        tlCompanyStatus.setRightText(stageList.get(linkManBean.getLevel()).getName());
                        tlCompanyPeople.setRightText(personList.get(linkManBean.getCount()).getName());
                        stagePosition=linkManBean.getLevel();
                        personPosition=linkManBean.getCount();
                    }
                }

                @Override
                public void onError(String msg) {

                }
            });
        }
    }

    private void save() {
        //保存联系人信息
        User user = DataCacheManager.getInstance().getUser();
        // Without an enterprise id nothing is sent and no message is shown.
        if (user != null && !TextUtils.isEmpty(user.getEnterpriseId())) {
            if(linkManBean==null){
                linkManBean=new LinkManBean();
            }
            linkManBean.setLinkmanName(etConnecterName.getText().toString());
            linkManBean.setConnection(etConnecterPhone.getText().toString());
            linkManBean.setEmail(etConnecterEmail.getText().toString());
            linkManBean.setIndustry(etCompanyDo.getText().toString());
            linkManBean.setLevel(stagePosition);
            linkManBean.setCount(personPosition);
            linkManBean.setEnterpriseId(user.getEnterpriseId());
            // linkManBean is created only when the load returned no record.
            linkManBean.setId(linkManBean.getId());

            // The whole bean is sent as one JSON string rather than as separate fields.
            String strJson=new Gson().toJson(linkManBean);
            enqueue(createCallService(HeadHunterService.class).saveLinkManInfo(strJson), new RetrofitCallbackListener<BaseEntity>() {
                @Override
                public void onSuccess(Call<BaseEntity> call, BaseEntity result) {
                    ToastUtil.show("保存成功");
                    // The screen closes only on success. An error leaves it open with the input
                    // intact.
                    JobConnecterEditActivity.this.finish();
                }

                @Override
                public void onError(String msg) {

                }
            });
        }
    }

    /**
     * Checks the fields in screen order and toasts only the first missing one. For example, if
     * both the phone and the email are empty, only the phone message appears. Returns true only
     * when all six pass.
     */
    private boolean checkInput() {
        if (EditTextUtils.editTextIsEmpty(etConnecterName)) {
            ToastUtil.show("请输入联系人名称");
        } else if (EditTextUtils.editTextIsEmpty(etConnecterPhone)) {
            ToastUtil.show("请填写联系电话");
        } else if (EditTextUtils.editTextIsEmpty(etConnecterEmail)) {
            ToastUtil.show("请填写接收简历邮箱");
        } else if (EditTextUtils.editTextIsEmpty(etCompanyDo)) {
            ToastUtil.show("请填写公司行业");
        } else if (stagePosition == -1) {
            ToastUtil.show("请选择公司融资阶段");
        } else if (personPosition == -1) {
            ToastUtil.show("请选择公司人数");
        } else {
            return true;
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with code 100 are handled, so a cancelled picker leaves the previous choice
        // and its text unchanged.
        if (resultCode == 100) {
            switch (requestCode) {
                case StageRequest:
                    if (data != null) {
                        ChooseItem chooseItem = (ChooseItem) data.getSerializableExtra("CHOOSE");
                        tlCompanyStatus.setRightText(chooseItem.getName());
                        // The chosen item's ids value becomes the position that save sends as the
                        // level.
                        stagePosition = chooseItem.getIds();
                    }
                    break;
                case PersonsRequest:
                    if (data != null) {
                        ChooseItem chooseItem = (ChooseItem) data.getSerializableExtra("CHOOSE");
                        tlCompanyPeople.setRightText(chooseItem.getName());
                        personPosition = chooseItem.getIds();
                    }
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling pending requests here keeps them from outliving the screen whose views their
        // callbacks update.
        cancelAllCall();
        super.onDestroy();
    }
}
