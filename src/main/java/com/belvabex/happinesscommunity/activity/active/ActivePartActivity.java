/*
 * Sign-up screen for one activity: it loads the activity's address, time, projects and points rule
 * from the server, lets the user pick a project and, for a company activity, a list of
 * participants, and then submits the registration. `init` reads the activity id and company flag
 * from the launching intent, builds the member grid, then requests the activity info. When that
 * info arrives, `setListDate` fills the form. The project and contact pickers report back through
 * `onActivityResult` and update the shared state `selectProject`, `projectPosion` and
 * `selectMemberList`. The submit click checks that state before `requestApplyInfoData` posts it
 * and closes the screen with `RESULT_OK`.
 */
package com.belvabex.happinesscommunity.activity.active;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.braberel.configs.instrumentation.InstrumentedDraweeView;
import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.activity.ScriptWebView;
import com.belvabex.happinesscommunity.activity.common.SimpleHtmlActivity;
import com.belvabex.happinesscommunity.adapter.AddMembersAdapter;
import com.belvabex.happinesscommunity.entity.ActiveApplyMemberList;
import com.belvabex.happinesscommunity.entity.ActiveInfoBean;
import com.belvabex.happinesscommunity.entity.User;
import com.belvabex.happinesscommunity.net.BaseEntity;
import com.belvabex.happinesscommunity.net.ProtocolManagers;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.ActiveService;
import com.belvabex.happinesscommunity.utils.DataCacheManager;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.happinesscommunity.utils.ToastUtil;
import com.belvabex.happinesscommunity.utils.ViewUtils;
import com.belvabex.happinesscommunity.widget.NoScrollGridView;
import com.belvabex.library.fresco.FrescoUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class ActivePartActivity extends BaseActivity {
    @Bind(R.id.tx_edit_part)
    TextView txEditPart;
    @Bind(R.id.grid_icon)
    NoScrollGridView gridIcon;
    @Bind(R.id.tx_part_address)
    TextView txPartAddress;
    @Bind(R.id.tx_part_date)
    TextView txPartDate;
    @Bind(R.id.tx_part_name)
    TextView txPartName;
    @Bind(R.id.img_choose_agreement)
    ImageView imgChooseAgreement;
    @Bind(R.id.tx_agreement)
    TextView txAgreement;
    @Bind(R.id.text_login_index)
    TextView textLoginIndex;
    @Bind(R.id.edit_content)
    EditText editContent;
    @Bind(R.id.tx_jifen)
    TextView tx_jifen;
    @Bind(R.id.tx_jifen_get)
    TextView tx_jifen_get;
    @Bind(R.id.rela_jifen)
    RelativeLayout rela_jifen;

    /**
     * Starts as true, so the agreement counts as accepted until the user taps the check image;
     * submit is refused while it is false.
     */
    private boolean isChooseArg = true;
    /**
     * Request codes for the two pickers; `onActivityResult` compares against them to decide
     * whether a result holds members (12) or a project position (14).
     */
    private static final int Type_Contact_Request = 12;
    private ArrayList<ActiveApplyMemberList.DataBean> selectMemberList;
    private ArrayList<ActiveInfoBean.DataBean.ItemListBean> itemListBeanList;
    private ActiveInfoBean.DataBean.ItemListBean selectProject;
    private Intent in;
    private ActiveInfoBean.DataBean activeInfoBean;
    private AddMembersAdapter addMembersAdapter;
    private String activityId;
    private static final int Type_Project_Request = 14;
    /**
     * Index into `itemListBeanList` of the chosen project, or -1 while none is chosen; it is sent
     * to the project picker so it can mark the current choice.
     */
    private int projectPosion = -1;
    private boolean isCompanyActive;
    @Bind(R.id.relative_add_people)
    RelativeLayout relativeLayoutAddPeople;
    @Bind(R.id.img_more_part)
    ImageView img_more_part;
    @Bind(R.id.tx_apple_name)
    TextView txAppleName;
    @Bind(R.id.img_apply_head)
    InstrumentedDraweeView imgApplyHead;

    @Override
    protected int getLayoutId() {
        return R.layout.active_part_activity;
    }

    @Override
    protected void init() {
        // May be null if the caller passed no extra; it is sent unchanged to the info request, the
        // contact picker and the submit request.
        activityId = getIntent().getStringExtra("activityId");
        StyleUtil.titleBackKey(this, "报名");
        selectMemberList = new ArrayList<>();
        // The adapter must exist before any picker result can arrive, because `onActivityResult`
        // calls `notifyDataSetChanged` on it.
        setDate();
        getActiveInfoMationList();
    }


    private void setDate() {
        // The adapter is given the same list object that `onActivityResult` clears and refills, so
        // notifying it is enough to redraw the grid.
        addMembersAdapter = new AddMembersAdapter(selectMemberList,this);
        gridIcon.setAdapter(addMembersAdapter);

        isCompanyActive = getIntent().getBooleanExtra("isCompanyActive", false);
        // A company activity lets the user add several participants, so the add row is enabled;
        // otherwise the row is disabled and shows the cached current user as the only participant.
        if (isCompanyActive) {
            relativeLayoutAddPeople.setEnabled(true);
            img_more_part.setVisibility(View.VISIBLE);
            txAppleName.setVisibility(View.GONE);
            imgApplyHead.setVisibility(View.GONE);
            txEditPart.setText("添加参与人");
            txEditPart.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.mipmap.menber_icon), null, null, null);
        } else {
            relativeLayoutAddPeople.setEnabled(false);
            img_more_part.setVisibility(View.GONE);
            txAppleName.setVisibility(View.VISIBLE);
            imgApplyHead.setVisibility(View.VISIBLE);
            User user = DataCacheManager.getInstance().getUser();
            txAppleName.setText(user.getUserName());
            FrescoUtil.loadImg(imgApplyHead, user.getHeadPicName());
            txEditPart.setText("参与人");
            txEditPart.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    private void getActiveInfoMationList() {
        showLoading();
        enqueue(createCallService(ActiveService.class).getActiveInfoMationList(activityId), new RetrofitCallbackListener<ActiveInfoBean>() {
            @Override
            public void onSuccess(Call<ActiveInfoBean> call, ActiveInfoBean result) {
                misLoading();
                activeInfoBean = result.getData();
                // With no projects the method returns before `setListDate`, so address, date and
                // project stay empty and `itemListBeanList` stays null; the project click then
                // does nothing and submit stops at the empty-address check.
                if (activeInfoBean.getItemList() == null || activeInfoBean.getItemList().size() == 0) {
                    return;
                } else {
                    setListDate();
                }
            }

            @Override
            public void onError(String msg) {
                misLoading();
                ToastUtil.show(msg);
            }
        });
    }

    private void setListDate() {
        txPartAddress.setText(activeInfoBean.getAddress());
        txPartDate.setText(activeInfoBean.getTime());
        // The items are copied into a list owned by this screen, which is then passed to the
        // project picker.
        itemListBeanList = new ArrayList<>();
        itemListBeanList.addAll(activeInfoBean.getItemList());

        // With exactly one project it is picked at once as position 0, and the name view stops
        // responding and loses its drawables, since there is nothing to choose; with two or more,
        // nothing is chosen until the picker returns.
        if (itemListBeanList.size() == 1) {
            projectPosion = 0;
            selectProject = itemListBeanList.get(projectPosion);
            txPartName.setText(itemListBeanList.get(0).getItemName());

            txPartName.setClickable(false);
            txPartName.setCompoundDrawables(null, null, null, null);
        }

        // `stype` 1 means the user earns points once approved and 2 means sign-up costs points,
        // which also shows the points explanation link; any other value hides the whole points
        // row. For example, a value of 50 from `getSigninIntegra()` gives the text with "50" in
        // place of `%s`.
        switch (activeInfoBean.getStype()) {
            case 1:
                tx_jifen.setText(String.format("报名审核通过后可获得%s积分", activeInfoBean.getSigninIntegra() + ""));
                tx_jifen_get.setVisibility(View.GONE);
                rela_jifen.setVisibility(View.VISIBLE);
                break;
            case 2:
                tx_jifen.setText(String.format("报名需消耗%s积分，", activeInfoBean.getSigninIntegra() + ""));
                tx_jifen_get.setVisibility(View.VISIBLE);
                rela_jifen.setVisibility(View.VISIBLE);
                break;
            default:
                rela_jifen.setVisibility(View.GONE);
                break;
        }

    }

    @OnClick({R.id.tx_part_name, R.id.relative_add_people, R.id.img_choose_agreement, R.id.tx_agreement, R.id.text_login_index, R.id.tx_jifen_get})
    public void onClick(View view) {
        // A second guard next to the binder's debouncing, so a quick repeat tap cannot, for
        // example, submit the registration twice.
        if (ViewUtils.isFastDoubleClick()) return;
        switch (view.getId()) {
            case R.id.tx_part_name:
                // The list is null until the info request succeeds with at least one project, so
                // no picker opens before that.
                if (itemListBeanList != null && itemListBeanList.size() != 0) {
                    in = new Intent(this, ActiveProjectActivity.class);
                    in.putExtra("POSITION", projectPosion);
                    in.putExtra("dataBean", itemListBeanList);
                    startActivityForResult(in, Type_Project_Request);
                }
                break;
            // Only reached for company activities, because `setDate` disables this row otherwise.
            case R.id.relative_add_people://添加人员
                in = new Intent(this, ActiveContactActivity.class);
                in.putExtra("activityId", activityId);
                in.putExtra("selectMemberList", selectMemberList);
                startActivityForResult(in, Type_Contact_Request);
                break;
            case R.id.img_choose_agreement://选择协议
                isChooseArg = !isChooseArg;
                if (isChooseArg) {
                    imgChooseAgreement.setImageResource(R.mipmap.check_active);
                } else {
                    imgChooseAgreement.setImageResource(R.mipmap.uncheck_active);
                }
                break;
            case R.id.tx_agreement:
                if (activeInfoBean == null) break;
                in = new Intent(this, ScriptWebView.class);
                in.putExtra("content", activeInfoBean.getAgreement());
                in.putExtra("barTitle", "活动参与协议");
                startActivity(in);
                break;
            case R.id.text_login_index:
                // Checks run in a fixed order and stop at the first failure, each with its own
                // toast: participants (company only), address, project, date, then agreement.
                if (selectMemberList.size() == 0 && isCompanyActive) {
                    ToastUtil.show("请添加参与人");
                    return;
                }

                if (TextUtils.isEmpty(txPartAddress.getText().toString())) {
                    ToastUtil.show("请选择活动地点");
                    return;
                }

                if (TextUtils.isEmpty(txPartName.getText().toString())) {
                    ToastUtil.show("请选择参与项目");
                    return;
                }

                if (TextUtils.isEmpty(txPartDate.getText().toString())) {
                    ToastUtil.show("请选择活动时间");
                    return;
                }

                if (!isChooseArg) {
                    ToastUtil.show("请同意活动协议");
                    return;
                }

                // For a company activity the chosen members' ids are joined with commas, so ids 7
                // and 9 become "7,9"; otherwise the single id is the current user's.
                StringBuilder sb = new StringBuilder();
                if (isCompanyActive) {
                    for (int i = 0; i < selectMemberList.size(); i++) {
                        if (i != 0) {
                            sb.append(",");
                        }
                        sb.append(selectMemberList.get(i).getActivityUserId());
                    }
                } else {
                    sb.append(DataCacheManager.getInstance().getUser().getUserId());
                }
                requestApplyInfoData(sb.toString());
                break;
            case R.id.tx_jifen_get:
                // This local `Intent` is a different variable from the field `in` used by the
                // other cases.
                Intent in = new Intent(this, SimpleHtmlActivity.class);
                in.putExtra("url", ProtocolManagers.url("http://app.example/portal//webApp/H5/test.html"));
                in.putExtra("title", "积分说明");
                startActivity(in);
                break;
        }

    }

    //报名
    private void requestApplyInfoData(String id) {
        String content = editContent.getText().toString();
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("activityCommunityId", activityId);
        // `selectProject` is non-null here, because the project name that submit checks is only
        // ever set together with it, either for a single project or from the picker result.
        params.put("itemId", selectProject.getId());
        params.put("memberIds", id);
        // "2" marks a registration for a list of company members and "1" marks a personal one,
        // matching the branch used to build `id`.
        params.put("registTypes", isCompanyActive ? "2" : "1" );
        // The note is sent only when the user typed something, so an empty box adds no `note` key.
        if (!TextUtils.isEmpty(content)) {
            params.put("note", content);
        }
        enqueue(createCallService(ActiveService.class).addActivityMembers(params), new RetrofitCallbackListener<BaseEntity>() {
            @Override
            public void onSuccess(Call<BaseEntity> call, BaseEntity result) {
                misLoading();
                ToastUtil.showShort(ActivePartActivity.this, "报名成功");
                in = new Intent(ActivePartActivity.this, ActiveDetailActivity.class);
                // Returns `RESULT_OK` to whichever screen started this one for a result, then
                // closes the form.
                setResult(RESULT_OK, in);
                finish();
            }

            @Override
            public void onError(String msg) {
                misLoading();
                ToastUtil.show(msg);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any exception from reading or applying a result is caught, so a malformed result does
        // not crash the screen.
        try {
            // A cancelled picker changes nothing: the members and project chosen before stay as
            // they were.
            if (resultCode == RESULT_OK) {
                if (requestCode == Type_Contact_Request) {
                    // The list is cleared first, so the returned list replaces the old selection;
                    // if the extra is missing, the selection becomes empty.
                    selectMemberList.clear();
                    if (data.getSerializableExtra("MEMBER_LIST") != null) {
                        selectMemberList.addAll((ArrayList<ActiveApplyMemberList.DataBean>) data.getSerializableExtra("MEMBER_LIST"));
                    }
                    addMembersAdapter.notifyDataSetChanged();
                } else if (requestCode == Type_Project_Request) {
                    // The position is stored before the lookup; a missing extra gives -1,
                    // `get(-1)` then throws, and the catch below leaves the project name and
                    // `selectProject` as they were.
                    projectPosion = data.getIntExtra("POSITION", -1);
                    selectProject = itemListBeanList.get(projectPosion);
                    txPartName.setText(selectProject.getItemName());
                }
            }
        } catch (Exception e) {
            e.getStackTrace();
        }
    }
}
