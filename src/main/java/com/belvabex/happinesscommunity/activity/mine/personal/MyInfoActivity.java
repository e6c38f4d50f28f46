/*
 * Shows and edits the signed-in user's profile. init reads a serialized User from the launching
 * intent, and setData copies its portrait, nickname, sex, phone, birthday and company-link status
 * into the rows. In onViewClicked, rows either edit in place through UserUtils dialogs or start
 * other screens with request codes. onActivityResult matches those codes, updates the rows and
 * user, fetches the profile again after a company change, and uploads a new portrait after the
 * picker returns. user is the model that all these paths read and write, and it stays null when
 * the intent carried none.
 */
package com.belvabex.happinesscommunity.activity.mine.personal;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hangzhou.jin.customview.TextMoreLayout;
import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.SePref;
import com.belvabex.happinesscommunity.activity.company.EnterPriseChangeLoginPassActivity;
import com.belvabex.happinesscommunity.activity.mine.image.ImageUtil;
import com.belvabex.happinesscommunity.activity.mine.image.SelectUpPopupWindow;
import com.belvabex.happinesscommunity.activity.wallet.SetPayPasswordActivity;
import com.belvabex.happinesscommunity.entity.HeadImgBean;
import com.belvabex.happinesscommunity.entity.User;
import com.belvabex.happinesscommunity.entity.resp.UserInfoResp;
import com.belvabex.happinesscommunity.listen.SuccessListener;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.MineService;
import com.belvabex.happinesscommunity.utils.StringUtils;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.happinesscommunity.utils.TipAlertDialog;
import com.belvabex.happinesscommunity.utils.ToastUtil;
import com.belvabex.happinesscommunity.utils.UserUtils;
import com.belvabex.happinesscommunity.utils.Utils;
import com.belvabex.library.fresco.FrescoUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

public class MyInfoActivity extends BaseActivity {


    @Bind(R.id.nickname)
    TextMoreLayout nickname;
    @Bind(R.id.sex)
    TextMoreLayout sex;
    @Bind(R.id.birthDay)
    TextMoreLayout birthDay;
    @Bind(R.id.connect_company)
    TextMoreLayout connectCompany;
    @Bind(R.id.phonenum)
    TextMoreLayout phonenum;
    @Bind(R.id.password)
    TextMoreLayout password;
    @Bind(R.id.password_pay)
    TextMoreLayout passwordPay;
    @Bind(R.id.quit_account)
    TextView quitAccount;
    @Bind(R.id.mask)
    RelativeLayout mask;
    @Bind(R.id.headimg)
    SimpleDraweeView headimg;
    @Bind(R.id.rl1)
    RelativeLayout rl1;
    /**
     * Request codes that pair each startActivityForResult or qStartActivityForResult call with its
     * branch in onActivityResult, so they must stay distinct from one another.
     */
    private static final int change_portrait = 10;
    private static final int change_phone = 11;
    private static final int connect_company = 12;
    private static final int nickname_request = 99;
    /**
     * Profile shown on screen. It is null until init finds one in the intent, and getInfo replaces
     * it wholesale.
     */
    private User user;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_info;
    }

    @Override
    protected void init() {
        StyleUtil.titleBackKey(this, getString(R.string.my_info));
        user = (User) getIntent().getSerializableExtra("user");
        // Without a user extra nothing is filled in, and the rows keep their layout defaults.
        if (user != null) {
            setData();
        }
    }

    private void setData() {
        FrescoUtil.loadNetUrl(headimg, StringUtils.newString(user.getPortraitUrl()));
        nickname.setRightText(user.getNickName());
        sex.setRightText(user.getSexStr());
        phonenum.setRightText(user.getMobileNum());
        // The phone row is disabled here, so its click branch cannot fire while it stays off.
        phonenum.setEnabled(false);
        // An empty or null birthday keeps the row's existing text instead of writing a blank.
        if (!TextUtils.isEmpty(user.getBirthDay())) {
            birthDay.setRightText(user.getBirthDay());
        }
        // 0：未关联，1/2：已关联，3：审核中，4：未通过
        switch (user.getRepresent()) {
            case "0":
                connectCompany.setRightText("未关联");
                break;
            case "1":
            case "2":
                connectCompany.setRightText("已关联");
                break;
            case "3":
                connectCompany.setRightText("审核中");
                break;
            case "4":
                connectCompany.setRightText("未通过");
                break;
        }
    }

    @OnClick({R.id.sex, R.id.rl1, R.id.nickname, R.id.birthDay, R.id.connect_company, R.id.phonenum, R.id.password,
            R.id.password_pay, R.id.quit_account})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Sex and birthday are edited in place: the UserUtils callback stores the chosen value
            // on user and then redraws the row, with no activity result involved.
            case R.id.sex:
                if (user!=null){
                    UserUtils.editSex(this, user.getSex(), new UserUtils.ChangeSexListener() {
                        @Override
                        public void sex(String sexs) {
                            user.setSex(sexs);
                            sex.setRightText(user.getSexStr());
                        }
                    });
                }
                break;
            case R.id.rl1:
                // The portrait picker answers with result code 4 rather than RESULT_OK, so its
                // handling sits in the second block of onActivityResult.
                startActivityForResult(new Intent(this, SelectUpPopupWindow.class), change_portrait);
                break;
            case R.id.nickname:
                Bundle b = new Bundle();
                // With no user, the editor opens with an empty nickname; the edited name comes
                // back under the nickname extra.
                b.putString("nickname", user!=null?user.getNickName():"");
                qStartActivityForResult(EditPersonalInfoActivity.class, b, nickname_request);
                break;
            case R.id.birthDay:
                if (user!=null){
                    UserUtils.updateBirthday(this, user.getBirthDay(), new UserUtils.ChangeBirthdayListener() {
                        @Override
                        public void birthday(String birth) {
                            birthDay.setRightText(birth);
                            user.setBirthDay(birth);
                        }
                    });
                }
                break;
            case R.id.connect_company:
                Intent intent = new Intent(this, ConnectPersonalCompanyActivity.class);
                // The whole user is passed on to the linking screen. On RESULT_OK the profile is
                // fetched again rather than patched locally.
                intent.putExtra("user", user);
                startActivityForResult(intent, connect_company);
                break;
            case R.id.phonenum:
                Bundle num = new Bundle();
                // FromType 301 is passed the same way to the phone, login password and pay
                // password screens.
                num.putInt("FromType", 301);
                qStartActivityForResult(MinePersonalSettingsEditPhoneNumActivity.class, num, change_phone);
                break;
            case R.id.password:
                startActivity(new Intent(this, EnterPriseChangeLoginPassActivity.class).putExtra("FromType", 301));
                break;
            case R.id.password_pay:
                startActivity(new Intent(this, SetPayPasswordActivity.class).putExtra("FromType", 301));
                break;
            case R.id.quit_account:
                // Logout runs only after the tip dialog's success callback fires; onPause closes
                // the dialog.
                TipAlertDialog.showTip(mContext, null, null, "您确定退出登录吗？", new SuccessListener() {
                    @Override
                    public void success() {
                        Utils.logOut(mContext);
                    }
                });
                break;
        }
    }

    /**
     * Reads the picker's flag and uploads the fixed file vhead.png under ImageUtil.ALBUM_PATH. Any
     * flag other than "1", including a missing one, uploads nothing.
     */
    private void cameraPhoto(Intent data) {
        String cameraLag = data.getStringExtra("cameraLag");
        String filePath = ImageUtil.ALBUM_PATH + File.separator + "vhead.png";
        if ("1".equals(cameraLag)) {
            upDatePortrait(filePath);
        }
    }

    private void upDatePortrait(String filePath) {
        Map<String, RequestBody> params = new HashMap<>();
        try {
            File imgFile = new File(filePath);
            RequestBody fileBody = RequestBody.create(MediaType.parse("image/png"), imgFile);
            // Splicing the closing quote and filename into the key makes the multipart header read
            // name="file"; filename="vhead.png" when the map is sent as named parts.
            params.put("file\"; filename=\"" + imgFile.getName(), fileBody);
            enqueue(createCallService(MineService.class).modifyPic(params), new RetrofitCallbackListener<HeadImgBean>() {
                @Override
                public void onSuccess(Call<HeadImgBean> call, HeadImgBean result) {
                    // The response data is taken as the new portrait URL and loaded straight into
                    // headimg.
                    String bean = result.getData();
                    FrescoUtil.loadNetUrl(headimg, bean);
                    ToastUtil.showShort(mContext, "修改成功");
                }

                @Override
                public void onError(String msg) {
                    misLoading();
                    ToastUtil.show("修改失败");
                }
            });
        } catch (Exception e) {
            // Exceptions raised while building the request are only printed, and the user sees no
            // message.
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The nickname and phone branches write the returned text to the row first, and to user
        // only when one exists.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case nickname_request: {
                    String result = data.getStringExtra("nickname");
                    nickname.setRightText(result);
                    if (user != null) {
                        user.setNickName(result);
                    }
                }
                break;
                case change_phone: {
                    String phone = data.getStringExtra("phone");
                    phonenum.setRightText(phone);
                    if (user != null) {
                        user.setMobileNum(phone);
                    }
                }
                break;
                case connect_company: {
                    getInfo();
                }
                break;
            }
        }
        // Code 4 is checked on its own, so a portrait result never reaches the RESULT_OK switch,
        // and the other codes never reach this one.
        if (resultCode == 4) {
            switch (requestCode) {
                case change_portrait:
                    if (data != null) {
                        cameraPhoto(data);
                    }
                    break;
            }
        }
    }

    /**
     * Fetches the profile for SePref's community id and redraws every row through setData. A
     * response with null data still replaces user with null but skips the redraw. On error nothing
     * changes.
     */
    private void getInfo() {
        enqueue(createCallService(MineService.class).getBaseUserInfo(SePref.getCommunityId()), new RetrofitCallbackListener<UserInfoResp>() {
            @Override
            public void onSuccess(Call<UserInfoResp> call, UserInfoResp result) {
                user = result.getData();
                if (user != null) {
                    setData();
                }
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    @Override
    protected void onPause() {
        // Closes any open TipAlertDialog, such as the logout confirmation, before the activity
        // pauses.
        TipAlertDialog.dismiss();
        super.onPause();
    }
}
