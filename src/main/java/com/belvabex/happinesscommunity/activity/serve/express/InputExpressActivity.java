/*
 * Collects an express order: the courier company, a note, up to four photos and, when needed, a
 * service date and time. These become a ServeSubmitBean that is handed to ServeSureOrderActivity.
 * The company comes back from ExpressCompanyList under request code 123. The confirm button
 * requires a company and then fetches the service period. When the period has isOpenTime set, the
 * order goes on at once; otherwise a date/time picker asks first. onActivityResult also passes
 * every result to the photo chooser.
 */
package com.belvabex.happinesscommunity.activity.serve.express;

import android.app.AlertDialog;
import android.content.Intent;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hangzhou.jin.customview.TextMoreLayout;
import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.activity.serve.ServeStopTime;
import com.belvabex.happinesscommunity.activity.serve.ServeSureOrderActivity;
import com.belvabex.happinesscommunity.entity.ExpressBean;
import com.belvabex.happinesscommunity.entity.ServeSubmitBean;
import com.belvabex.happinesscommunity.entity.ServicePeriod;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.ServiceService;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.happinesscommunity.utils.ToastUtil;
import com.belvabex.happinesscommunity.widget.DateTimePickerDialog;

import java.util.List;

import retrofit2.Call;

import uama.hangzhou.image.photochoose.FourPicturesChoose;

public class InputExpressActivity extends BaseActivity {


    @Bind(R.id.tx_company)
    TextMoreLayout tx_company;

    @Bind(R.id.edit_repair)
    EditText editRepair;

    @Bind(R.id.order_homerepair_img1)
    ImageView orderHomerepairImg1;

    @Bind(R.id.order_homerepair_img2)
    ImageView orderHomerepairImg2;

    @Bind(R.id.order_homerepair_img3)
    ImageView orderHomerepairImg3;

    @Bind(R.id.order_homerepair_img4)
    ImageView orderHomerepairImg4;

    @Bind(R.id.tx_ok)
    TextView txOk;

    @Bind(R.id.linear_view)
    LinearLayout linear_view;

    private Intent in;

    /**
     * This stays null until a company comes back from the list. The confirm button refuses to go
     * on while it is null.
     */
    private ExpressBean.DataBean expressDateBean;

    private FourPicturesChoose choosePhotoFour;
    /**
     * Keys 0 to 3 map to the four image views in layout order. FourPicturesChoose receives this
     * mapping.
     */
    private SparseArray<ImageView> viewSparseArray;
    private ServeStopTime serveStopTime;
    private List<String> dateList;
    private List<String> timeZeroList;
    private List<String> timeNormalList;
    private String subId;
    private DateTimePickerDialog dateTimePickerDialog;
    private String comMsg;

    @Override
    protected int getLayoutId() {
        return R.layout.express_add_activity;
    }

    @Override
    protected void init() {

        StyleUtil.titleBackKey(this, getIntent().getStringExtra("title"));


        subId = getIntent().getStringExtra("subId");
        viewSparseArray = new SparseArray<ImageView>();
        viewSparseArray.put(0, orderHomerepairImg1);
        viewSparseArray.put(1, orderHomerepairImg2);
        viewSparseArray.put(2, orderHomerepairImg3);
        viewSparseArray.put(3, orderHomerepairImg4);
        choosePhotoFour = new FourPicturesChoose(this, viewSparseArray);

        // The callback only makes linear_view visible. ServeStopTime is set up with the same subId
        // that the order uses.
        serveStopTime = new ServeStopTime(this, new ServeStopTime.InStopTime() {
            @Override
            public void setViewVisiable() {
                linear_view.setVisibility(View.VISIBLE);
            }
        });
        serveStopTime.init("" + subId);
    }


    @OnClick({R.id.tx_company, R.id.tx_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tx_company://选择快递公司


                in = new Intent(this, ExpressCompanyList.class);
                // The current choice is passed along so the list can pre-mark it. On the first
                // pick nothing is sent.
                if (expressDateBean != null) {
                    in.putExtra("expressDateBean", expressDateBean);
                }
                in.putExtra("subId", subId);
                // Request code 123 must match the check in onActivityResult, or the chosen company
                // is ignored.
                startActivityForResult(in, 123);
                break;

            case R.id.tx_ok://确定按钮

                // The note is read before the company check, so comMsg is updated even when the
                // method returns early.
                comMsg = editRepair.getText().toString().trim();
                if (expressDateBean == null) {
                    ToastUtil.showShort(this, "请选择快递公司");
                    return;
                }

                getServiceDateTime();
                break;
        }
    }

    private void getServiceDateTime() {
        enqueue(createCallService(ServiceService.class).getServicePeriod(subId), new RetrofitCallbackListener<ServicePeriod>() {
            @Override
            public void onSuccess(Call<ServicePeriod> call, ServicePeriod result) {

                if (result.getData() != null) {
                    dateList = result.getData().getDays();
                    timeZeroList = result.getData().getTimeZero();
                    timeNormalList = result.getData().getTimeNormal();
                    // Clearing the old dialog makes showNumPicker construct a new one instead of
                    // reusing the previous one.
                    dateTimePickerDialog = null;
                    // A non-zero isOpenTime skips the picker. goNext then sends whatever
                    // serviceDay and serviceTime hold: empty strings, or the values from an
                    // earlier pick. If data is null, nothing happens and no message is shown.
                    if (result.getData().getIsOpenTime() != 0)
                        goNext();
                    else
                        showNumPicker();
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtil.show(msg);
            }
        });
    }


    private void showNumPicker() {
        // The dialog is built with the lists from the latest fetch.
        if (dateTimePickerDialog == null) {
            dateTimePickerDialog = new DateTimePickerDialog(this, dateList, timeZeroList, timeNormalList);
            dateTimePickerDialog.setOnDateTimeSetListener(new DateTimePickerDialog.OnDateTimeSetListener() {
                @Override
                public void OnDateTimeSet(AlertDialog dialog, String date, String hours) {
                    // The picked values are stored before goNext so that the bean built there
                    // carries them.
                    serviceDay = date;
                    serviceTime = hours;
                    goNext();
                    dialog.cancel();
                }
            });
        }
        dateTimePickerDialog.show();
    }

    /**
     * Both start as empty strings and are only changed by a picker choice. They are not cleared
     * between submissions.
     */
    private String serviceDay = "", serviceTime = "";

    private void goNext() {
        ServeSubmitBean serveSubmitBean = new ServeSubmitBean();
        // Type 106 marks the submission as an express order for the confirm page.
        serveSubmitBean.setType(106);
        // The company name fills both itemName and expFirm, and expNo receives the company's
        // expCode.
        serveSubmitBean.setItemName(expressDateBean.getExpFirm());
        serveSubmitBean.setMsg(comMsg);
        serveSubmitBean.setPhotos(choosePhotoFour.getChosenImageList()); //照片

        serveSubmitBean.setServiceDay(serviceDay); // 服务时间
        serveSubmitBean.setServiceTime(serviceTime); // 服务时间
        serveSubmitBean.setSubId(subId);

        serveSubmitBean.setExpFirm(expressDateBean.getExpFirm());  //快递名称
        serveSubmitBean.setExpNo(expressDateBean.getExpCode());
        // The title comes from the same extra as the title bar, so the confirm page shows the same
        // heading.
        serveSubmitBean.setTitle(getIntent().getStringExtra("title"));

        ServeSureOrderActivity.go(this, serveSubmitBean); //跳转至确认订单页
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK and non-null data are both required. Backing out of the list therefore keeps
        // the previous company.
        if (requestCode == 123 && resultCode == RESULT_OK && data != null) {
            expressDateBean = (ExpressBean.DataBean) data.getSerializableExtra("expressDateBean");
            if (expressDateBean != null) {
                // The concatenation shows "null" rather than failing if the company has no name.
                tx_company.setRightText("" + expressDateBean.getExpFirm());
            }
        }

        // Every result, including request 123 for the company, is also passed to choosePhotoFour.
        choosePhotoFour.setImageList(requestCode, resultCode, data);
    }
}
