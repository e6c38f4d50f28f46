/*
 * Screen for creating or editing a job posting: it gathers job name, experience, education,
 * description, salary range, reward, remark and up to four welfare tags, then sends them to the
 * server as JSON. init builds the option lists and the tag grid, then loads the enterprise's
 * welfare tags. When a position id arrives in the intent, it also loads that job and pre-fills the
 * form. Picker rows open choice or text-edit screens, and onActivityResult stores the returned
 * index or text in fields that checkInputValid and save read. The tags list is shared by the grid
 * adapter, the add and delete handlers and save; once loaded, it ends with an add placeholder
 * whose ids is -1.
 */
package com.belvabex.happinesscommunity.activity.serve.headhunter;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hangzhou.jin.customview.TextMoreLayout;
import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.activity.common.ChooseListActivity;
import com.belvabex.happinesscommunity.activity.common.EditTextActivity;
import com.belvabex.happinesscommunity.entity.ChooseItem;
import com.belvabex.happinesscommunity.entity.JobBean;
import com.belvabex.happinesscommunity.entity.User;
import com.belvabex.happinesscommunity.entity.resp.AddTreatmentNameResp;
import com.belvabex.happinesscommunity.entity.resp.JobDetailResp;
import com.belvabex.happinesscommunity.entity.resp.WelfareTagsResp;
import com.belvabex.happinesscommunity.listen.DialogActionListener;
import com.belvabex.happinesscommunity.net.BaseEntity;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.HeadHunterService;
import com.belvabex.happinesscommunity.utils.CollectionUtils;
import com.belvabex.happinesscommunity.utils.DataCacheManager;
import com.belvabex.happinesscommunity.utils.ProgressDialogUtils;
import com.belvabex.happinesscommunity.utils.StringUtils;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.happinesscommunity.utils.ToastUtil;
import com.belvabex.happinesscommunity.utils.Utils;
import com.belvabex.happinesscommunity.utils.ViewUtils;
import com.belvabex.happinesscommunity.widget.PromptBuilderDialog;
import com.belvabex.library.commonAdapter.RecycleCommonAdapter;
import com.belvabex.library.commonAdapter.RecycleCommonViewHolder;
import com.belvabex.library.listener.OnRecycleItemClickListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class AddJobInfoActivity extends BaseActivity {
    /**
     * Request codes for the four pickers; onActivityResult matches them to decide which field the
     * returned data fills.
     */
    public static final int YearRequest = 102;
    public static final int EducationRequest = 103;
    public static final int JobRequest = 104;
    public static final int PriseRequest = 105;
    /**
     * Intent extra key for the id of an existing job; when it is present, the screen loads and
     * edits that job.
     */
    public static final String PositionId = "PositionId";

    @Bind(R.id.tv_job_name)
    TextView tvJobName;
    @Bind(R.id.et_job_name)
    EditText etJobName;
    @Bind(R.id.tl_need_year)
    TextMoreLayout tlNeedYear;
    @Bind(R.id.tl_need_education)
    TextMoreLayout tlNeedEducation;
    @Bind(R.id.tl_job_desc)
    TextMoreLayout tlJobDesc;
    @Bind(R.id.et_job_mark)
    EditText etJobMark;
    @Bind(R.id.et_job_money)
    EditText etJobMoney;
    @Bind(R.id.rcv_welfare_tag)
    RecyclerView rcvWelfareTag;
    @Bind(R.id.tl_need_prise)
    TextMoreLayout tlNeedPrise;
    @Bind(R.id.rl_job_all)
    RelativeLayout rlJobAll;

    /**
     * Chosen indexes into the experience, education and salary option arrays. -1 means nothing is
     * chosen yet, which checkInputValid rejects.
     */
    private int yearNeed = -1;
    private int educationNeed = -1;
    private int priseNeed = -1;
    /**
     * Full job description text from the edit screen; the row itself shows a shortened form.
     */
    private String content;
    private String positionId;

    private View dialog;
    /**
     * Welfare tags shown in the grid, including the trailing add placeholder; selection state
     * lives on each ChooseItem.
     */
    private List<ChooseItem> tags;
    /**
     * Option lists used to turn a loaded job's stored indexes into display names.
     */
    private List<ChooseItem> yearList, educationList, priseList;
    private RecycleCommonAdapter<ChooseItem> recycleCommonAdapter;
    /**
     * Null for a new job and set from the server when editing. save then updates this same object,
     * so fields it does not touch are sent back as loaded.
     */
    private JobBean jobBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_job_info;
    }

    @Override
    protected void init() {
        StyleUtil.titleBackKey(this, "添加职位信息");
        // Giving initial focus to the title label keeps focus off the edit fields when the screen
        // opens.
        tvJobName.setFocusable(true);
        tvJobName.setFocusableInTouchMode(true);
        tvJobName.requestFocus();
        tags = new ArrayList<>();
        positionId = getIntent().getStringExtra(PositionId);
        // Built while the three choices are still -1; getJobDetail later reads names from these
        // lists by index.
        yearList = CollectionUtils.arrayToList(getResources().getStringArray(R.array.year_need), yearNeed);
        educationList = CollectionUtils.arrayToList(getResources().getStringArray(R.array.education_need), educationNeed);
        priseList = CollectionUtils.arrayToList(getResources().getStringArray(R.array.prise_need), priseNeed);
        // Four tags per row.
        rcvWelfareTag.setLayoutManager(new GridLayoutManager(this, 4));
        rcvWelfareTag.setHasFixedSize(true);
        recycleCommonAdapter = new RecycleCommonAdapter<ChooseItem>(this, tags, R.layout.only_textview) {

            @Override
            public void convert(RecycleCommonViewHolder helper, ChooseItem item, int position) {
                setTagData(helper, item, position);
            }
        };
        rcvWelfareTag.setAdapter(recycleCommonAdapter);
        // Only an incoming position id triggers loading an existing job after the tags arrive.
        getTags(!TextUtils.isEmpty(positionId));
    }

    @OnClick({R.id.tl_need_year, R.id.tl_need_education, R.id.tl_job_desc, R.id.tl_need_prise, R.id.tv_save, R.id.tv_save_publish})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tl_need_year:
                intent = new Intent(this, ChooseListActivity.class);
                intent.putExtra("TITLE", "年限要求");
                intent.putExtra("CHOOSE", (Serializable) CollectionUtils.arrayToList(getResources().getStringArray(R.array.year_need), yearNeed));
                startActivityForResult(intent, YearRequest);
                break;
            case R.id.tl_need_education:
                intent = new Intent(this, ChooseListActivity.class);
                intent.putExtra("TITLE", "学历要求");
                intent.putExtra("CHOOSE", (Serializable) CollectionUtils.arrayToList(getResources().getStringArray(R.array.education_need), educationNeed));
                startActivityForResult(intent, EducationRequest);
                break;
            case R.id.tl_job_desc:
                intent = new Intent(this, EditTextActivity.class);
                intent.putExtra("ETITLE", "职位描述");
                intent.putExtra("ERIGHT", getString(R.string.confirm));
                // Passes the current description so the editor opens with it.
                intent.putExtra("ECONTENT", content);
                intent.putExtra("EHINT", "请输入职位描述...");
                startActivityForResult(intent, JobRequest);
                break;
            case R.id.tl_need_prise:
                intent = new Intent(this, ChooseListActivity.class);
                intent.putExtra("TITLE", "薪酬范围");
                intent.putExtra("CHOOSE", (Serializable) CollectionUtils.arrayToList(getResources().getStringArray(R.array.prise_need), priseNeed));
                startActivityForResult(intent, PriseRequest);
                break;
            case R.id.tv_save:
                if(checkInputValid()) {
                    save(0);
                }
                break;
            case R.id.tv_save_publish:
                if(checkInputValid()) {
                    save(1);
                }
                break;
        }
    }

    /**
     * Loads the enterprise's welfare tags into tags and appends the add placeholder. When
     * loadJobDetail is true, the progress dialog stays up and getJobDetail takes over, showing the
     * form when it succeeds. Otherwise the form is shown here.
     */
    private void getTags(final boolean loadJobDetail) {
        ProgressDialogUtils.show(this);
        enqueue(createCallService(HeadHunterService.class)
                .getWelfareTags(DataCacheManager.getInstance().getUser().getEnterpriseId()), new RetrofitCallbackListener<WelfareTagsResp>() {
            @Override
            public void onSuccess(Call<WelfareTagsResp> call, WelfareTagsResp result) {
                // Clears first so a repeat load does not duplicate tags.
                tags.clear();
                if (CollectionUtils.hasData(result.getData())) {
                    tags.addAll(result.getData());
                }
                if(loadJobDetail) {
                    getJobDetail();
                } else {
                    rlJobAll.setVisibility(View.VISIBLE);
                    ProgressDialogUtils.dismiss();
                }
                // Placeholder with ids -1, added last. setTagData draws it as the add button, and
                // addJobTag inserts new tags just before it.
                ChooseItem chooseItem = new ChooseItem();
                chooseItem.setIds(-1);
                chooseItem.setName("");
                chooseItem.setId("");
                tags.add(chooseItem);
                recycleCommonAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String msg) {
                ProgressDialogUtils.dismiss();
                ToastUtil.show(msg);
                // When editing, the form stays hidden after a tag load failure.
                if(!loadJobDetail) {
                    rlJobAll.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Binds one grid cell. The placeholder shows the add image and opens the input overlay. A real
     * tag shows a selected or unselected style and toggles on tap, with at most four selected. A
     * long press on a real tag asks to delete it on the server.
     */
    private void setTagData(RecycleCommonViewHolder helper, ChooseItem item, int position) {
        if(item.getIds() == -1) {
            helper.getView(R.id.tv_item).setBackgroundResource(R.mipmap.add_tag);
            helper.setText(R.id.tv_item, "");
        } else {
            helper.getView(R.id.tv_item).setBackgroundResource(item.isSelected() ? R.drawable.main_theme_radius : R.drawable.gray_stroke_bg);
            ((TextView)helper.getView(R.id.tv_item)).setTextColor(item.isSelected() ?
                    ContextCompat.getColor(mContext, R.color.font_main) : ContextCompat.getColor(mContext, R.color.font_hint));
            helper.setText(R.id.tv_item, item.getName());
        }
        helper.setOnItemClickListener(new OnRecycleItemClickListener() {
            @Override
            public void itemClick() {
                if(item.getIds() == -1) {
                    showPopWindow();
                } else if(item.isSelected()) {
                    item.setSelected(false);
                    recycleCommonAdapter.notifyDataSetChanged();
                } else if(getSelectCount() > 3) {
                    ToastUtil.show(mContext, "只能选择4个标签");
                } else {
                    // In this branch isSelected is false, so this sets it to true.
                    item.setSelected(!item.isSelected());
                    recycleCommonAdapter.notifyDataSetChanged();
                }

            }
        });
        helper.setOnLongItemClickListener(new OnRecycleItemClickListener() {
            @Override
            public void itemClick() {
                // The placeholder cannot be deleted.
                if(item.getIds() != -1) {
                    new PromptBuilderDialog(mContext).setContent("确定要删除该福利标签吗？").setNegative(R.string.cancel)
                            .setPositive(R.string.confirm).setActionClickListener(new DialogActionListener() {
                        @Override
                        public void confirm(DialogInterface dialog, int which) {
                            enqueue(createCallService(HeadHunterService.class).delWelfareTag(item.getId()),
                                    new RetrofitCallbackListener<BaseEntity>() {
                                        @Override
                                        public void onSuccess(Call<BaseEntity> call, BaseEntity result) {
                                            // The tag is removed locally only after the server
                                            // confirms; a failure leaves the grid unchanged.
                                            tags.remove(item);
                                            recycleCommonAdapter.notifyDataSetChanged();
                                        }

                                        @Override
                                        public void onError(String msg) {

                                        }
                                    });
                        }

                        @Override
                        public void cancel(DialogInterface dialog, int which) {

                        }
                    }).show();
                }
            }
        });
    }

    /**
     * Adds a new welfare tag by name, refusing a name already in the grid. The server returns the
     * created item, which is inserted at size - 1 so it lands before the placeholder: with two
     * tags plus the placeholder (size 3), it goes to index 2.
     */
    private void addJobTag(String tag) {
        if (tagIsExist(tag)) {
            ToastUtil.show(this, "该标签已存在！");
        } else {
            enqueue(createCallService(HeadHunterService.class).addWelfareTag(DataCacheManager.getInstance().getUser().getEnterpriseId(), tag),
                    new RetrofitCallbackListener<AddTreatmentNameResp>() {
                        @Override
                        public void onSuccess(Call<AddTreatmentNameResp> call, AddTreatmentNameResp result) {
                            if(result.getData() != null) {
                                tags.add(tags.size() - 1, result.getData());
                                recycleCommonAdapter.notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void onError(String msg) {

                        }
                    });
        }
    }

    /**
     * Counts selected tags for the four-tag limit.
     */
    private int getSelectCount() {
        int count = 0;
        for(int i = 0; i < tags.size(); i++) {
            if(tags.get(i).isSelected()) count++;
        }
        return count;
    }

    /**
     * Exact, case-sensitive name match over every tag in the grid.
     */
    private boolean tagIsExist(String tag) {
        for (int i = 0; i < tags.size(); i++) {
            if (tags.get(i).getName().equals(tag)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only resultCode 100 counts as a completed choice; any other result leaves the fields as they
     * were. Picker results carry a ChooseItem whose ids becomes the stored index and whose name is
     * shown on the row.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 100) {
            switch (requestCode) {
                case PriseRequest:
                    if (data != null) {
                        ChooseItem chooseItem = (ChooseItem) data.getSerializableExtra("CHOOSE");
                        tlNeedPrise.setRightText(chooseItem.getName());
                        priseNeed = chooseItem.getIds();
                    }
                    break;
                case JobRequest:
                    if (data != null) {
                        content = data.getStringExtra("ECONTENT");
                        if (!TextUtils.isEmpty(content)) {
                            // Long text is shortened for the row: a 20-character description shows
                            // its first 11 characters plus "...", while one of 12 or fewer
                            // characters shows in full.
                            if (content.length() > 12) {
                                tlJobDesc.setRightText(content.substring(0, 11) + "...");
                            } else {
                                tlJobDesc.setRightText(content);
                            }
                        }
                    }
                    break;
                case YearRequest:
                    if (data != null) {
                        ChooseItem chooseItem = (ChooseItem) data.getSerializableExtra("CHOOSE");
                        tlNeedYear.setRightText(chooseItem.getName());
                        yearNeed = chooseItem.getIds();
                    }
                    break;
                case EducationRequest:
                    if (data != null) {
                        ChooseItem chooseItem = (ChooseItem) data.getSerializableExtra("CHOOSE");
                        tlNeedEducation.setRightText(chooseItem.getName());
                        educationNeed = chooseItem.getIds();
                    }
                    break;
            }
        }
    }

    /**
     * 动态弹框
     */
    private void showPopWindow() {
        // The input overlay is a view in this activity's layout, not a separate window. Its
        // listeners are set again each time it opens, replacing the previous ones.
        dialog = findViewById(R.id.show_dialog);
        final EditText write_room_tag = (EditText) dialog.findViewById(R.id.write_room_tag);
        Utils.setFilter(write_room_tag);
        final TextView save_btn = (TextView) dialog.findViewById(R.id.save_btn);
        write_room_tag.requestFocus();
        openKeybord();
        dialog.setVisibility(View.VISIBLE);
        // Tapping the overlay background closes it without adding a tag; the fast-double-click
        // check ignores a repeated tap.
        dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ViewUtils.isFastDoubleClick()) {
                    dialog.setVisibility(View.GONE);
                    closeKeyboard();
                }
            }
        });
        save_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ViewUtils.isFastDoubleClick()) {
                    downOk(write_room_tag);
                }

            }
        });
        // The keyboard's Done action saves the same way as the save button.
        write_room_tag.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    downOk(write_room_tag);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Adds the trimmed text as a tag unless it is empty. It then always hides the overlay, closes
     * the keyboard and clears the field for the next use.
     */
    private void downOk(EditText write_room_tag) {
        String edit = write_room_tag.getText().toString().trim();
        if (!TextUtils.isEmpty(edit)) {
            addJobTag(edit);
        }
        dialog.setVisibility(View.GONE);
        closeKeyboard();
        write_room_tag.setText("");

    }

    /**
     * Checks the required inputs in form order and shows a toast for the first missing one only;
     * the remark is optional. Returns true only when every check passes.
     */
    private boolean checkInputValid() {
        if(TextUtils.isEmpty(etJobName.getText().toString())) {
            ToastUtil.show("请输入岗位名称");
        } else if(yearNeed == -1) {
            ToastUtil.show("请选择年限要求");
        } else if(educationNeed == -1) {
            ToastUtil.show("请选择学历要求");
        } else if(TextUtils.isEmpty(content)) {
            ToastUtil.show("请输入职位描述");
        } else if(priseNeed == -1) {
            ToastUtil.show("请选择月薪范围");
        } else if(TextUtils.isEmpty(etJobMoney.getText().toString())) {
            ToastUtil.show("请输入猎头奖励");
        } else {
            return true;
        }
        return false;
    }

    /**
     * Fills the form from the job being edited. The stored experience, education and salary values
     * are used as indexes into the option lists to get display names. Each of the job's tags marks
     * the grid tag with the same id as selected. The form is shown after success even if no job
     * comes back; on error it stays hidden.
     */
    private void getJobDetail() {
        enqueue(createCallService(HeadHunterService.class).getCompanyJobDetail(positionId),
                new RetrofitCallbackListener<JobDetailResp>() {
                    @Override
                    public void onSuccess(Call<JobDetailResp> call, JobDetailResp result) {
                        ProgressDialogUtils.dismiss();
                        jobBean = result.getData();
                        if(jobBean != null) {
                            yearNeed = jobBean.getJobLifeRequire();
                            educationNeed = jobBean.getEducationRequire();
                            priseNeed = jobBean.getSalary();
                            content = jobBean.getJobDescrip();
                            etJobName.setText(jobBean.getJobName());
                            tlNeedYear.setRightText(yearList.get(yearNeed).getName());
                            tlNeedEducation.setRightText(educationList.get(educationNeed).getName());
                            if(content.length() > 12) {
                                tlJobDesc.setRightText(content.substring(0, 11) + "...");
                            } else {
                                tlJobDesc.setRightText(content);
                            }
                            tlNeedPrise.setRightText(priseList.get(priseNeed).getName());
                            etJobMark.setText(StringUtils.newString(jobBean.getRemark()));
                            etJobMoney.setText(StringUtils.doubleToIntegerString(jobBean.getReward()));
                            List<ChooseItem> tag = jobBean.getTreatment();
                            // Matches each job tag by id against every grid tag, so the work grows
                            // with both list sizes.
                            for(int i = 0; i < tag.size(); i++) {
                                for(int j = 0; j < tags.size(); j++) {
                                    if(tags.get(j).getId().equals(tag.get(i).getId())) {
                                        tags.get(j).setSelected(true);
                                    }
                                }
                            }
                            recycleCommonAdapter.notifyDataSetChanged();
                        }
                        rlJobAll.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError(String msg) {
                        ProgressDialogUtils.dismiss();
                    }
                });
    }

    /**
     * Builds the job from the form, creating a new JobBean only when none was loaded, and sends it
     * as one JSON string. status is 0 for save and 1 for save-and-publish. Only selected tags go
     * into the treatment list. Nothing happens when no user is cached.
     */
    private void save(int status) {
        User user = DataCacheManager.getInstance().getUser();
        if(user != null) {
            if(jobBean == null) {
                jobBean = new JobBean();
            }
            jobBean.setJobName(etJobName.getText().toString());
            jobBean.setEducationRequire(educationNeed);
            jobBean.setEnterpriseId(user.getEnterpriseId());
            jobBean.setJobDescrip(content);
            jobBean.setJobLifeRequire(yearNeed);
            jobBean.setRemark(etJobMark.getText().toString());
            jobBean.setReward(StringUtils.stringToDouble(etJobMoney.getText().toString()));
            jobBean.setSalary(priseNeed);
            jobBean.setStatus(status);
            List<ChooseItem> chooseItems = new ArrayList<>();
            for(ChooseItem chooseItem : tags) {
                if(chooseItem.isSelected()) {
                    chooseItems.add(chooseItem);
                }
            }
            jobBean.setTreatment(chooseItems);
            String strJson = new Gson().toJson(jobBean);
            ProgressDialogUtils.show(this);
            enqueue(createCallService(HeadHunterService.class).saveCompanyJob(strJson),
                    new RetrofitCallbackListener<BaseEntity>() {
                        @Override
                        public void onSuccess(Call<BaseEntity> call, BaseEntity result) {
                            ProgressDialogUtils.dismiss();
                            // On success, returns result code 1992 to the caller and closes. On
                            // error, the screen stays open with the input kept.
                            setResult(1992);
                            finish();
                        }

                        @Override
                        public void onError(String msg) {
                            ProgressDialogUtils.dismiss();
                        }
                    });
        }
    }
}
