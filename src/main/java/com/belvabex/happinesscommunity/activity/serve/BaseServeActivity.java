/*
 * Abstract base for service-order screens that share one layout: a description box, four photo
 * slots and a container for a screen-specific header. init maps the photo slots to a
 * FourPicturesChoose, reads the "subId" extra and only then calls the subclass's initData, so
 * subclasses can already use both. Picked photos come back through onActivityResult into the
 * chooser. On submit, subclasses call getSubmitWithBaseParams to collect the trimmed description,
 * chosen photos, subId and bar title into one ServeSubmitBean.
 */
package com.belvabex.happinesscommunity.activity.serve;

import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.entity.ServeSubmitBean;

import uama.hangzhou.image.photochoose.FourPicturesChoose;

public abstract class BaseServeActivity extends BaseActivity {

    @Bind(R.id.edit_describe)
    EditText editDescribe;
    @Bind(R.id.order_homerepair_img1)
    ImageView orderHomerepairImg1;
    @Bind(R.id.order_homerepair_img2)
    ImageView orderHomerepairImg2;
    @Bind(R.id.order_homerepair_img3)
    ImageView orderHomerepairImg3;
    @Bind(R.id.order_homerepair_img4)
    ImageView orderHomerepairImg4;
    @Bind(R.id.linear_serve_head)
    LinearLayout linear_serve_head;

    /**
     * Keys 0 to 3 map to the four photo ImageViews in display order. This is the map handed to
     * FourPicturesChoose.
     */
    private SparseArray<ImageView> viewSparseArray;
    private FourPicturesChoose fourPicturesChoose;

    protected String subId;

    @Override
    protected int getLayoutId() {
        return R.layout.base_serve_layout;
    }

    @Override
    protected void init() {
        viewSparseArray = new SparseArray<>();
        viewSparseArray.put(0, orderHomerepairImg1);
        viewSparseArray.put(1, orderHomerepairImg2);
        viewSparseArray.put(2, orderHomerepairImg3);
        viewSparseArray.put(3, orderHomerepairImg4);
        fourPicturesChoose = new FourPicturesChoose(this, viewSparseArray);
        subId = getIntent().getStringExtra("subId");
        // Called last so that a subclass's initData sees subId and fourPicturesChoose already set.
        initData();
    }

    /**
     * Not called by this class. A subclass should call it from initData or later, because it
     * passes subId, which is null before init reads the extra.
     */
    protected void initStopTime() {
        ServeStopTime serveStopTime = new ServeStopTime(this);
        serveStopTime.init(subId);
    }

    protected abstract void initData();

    /**
     * Whitespace-only input counts as empty. For example, "   " trims to "" and this returns
     * false.
     */
    protected boolean hasDescription() {
        return !TextUtils.isEmpty(editDescribe.getText().toString().trim());
    }

    protected void setEditHint(String hintText) {
        editDescribe.setHint(hintText);
    }

    protected ServeSubmitBean getSubmitWithBaseParams() {
        ServeSubmitBean serveSubmitBean = new ServeSubmitBean();
        // Trimmed the same way as in hasDescription, so the text checked is the text sent.
        serveSubmitBean.setMsg(editDescribe.getText().toString().trim());
        serveSubmitBean.setPhotos(fourPicturesChoose.getChosenImageList());
        serveSubmitBean.setSubId(subId);
        serveSubmitBean.setTitle(getBarTitle());
        return serveSubmitBean;
    }

    protected abstract String getBarTitle();

    /**
     * Any previous header is removed first, so the container holds at most one header view.
     */
    protected void addServeHeadView(View view){
        linear_serve_head.removeAllViews();
        linear_serve_head.addView(view);
    }

    @OnClick(R.id.tx_submit)
    public void onViewClicked() {
        submitServeOrder();
    }

    protected abstract void submitServeOrder();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the chooser, whatever its request code, after the
        // superclass has seen it.
        fourPicturesChoose.setImageList(requestCode, resultCode, data);
    }


}
