/*
 * Shows one submitted suggestion. init reads the suggestion id from the launching intent and asks
 * MineService for its detail. On success, the callback fills in the time, the text and the
 * attached images, and also the reply and its images when a reply exists. The two image helpers
 * build an image row by inflating one view per URL, and each view gets a listener that opens
 * ImagePagerActivity on the full URL list at that view's index. A failed request only shows its
 * message as a toast.
 */
package com.belvabex.happinesscommunity.activity.mine.settings;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.braberel.configs.instrumentation.InstrumentedDraweeView;
import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.entity.SuggestionDetail;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.MineService;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.happinesscommunity.utils.ToastUtil;
import com.belvabex.library.fresco.FrescoUtil;
import com.belvabex.library.image.ImagePagerActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class IndexSuggestListDetail extends BaseActivity {

    @Bind(R.id.time)
    TextView time;
    @Bind(R.id.suggestion)
    TextView suggestion;
    @Bind(R.id.reply_name)
    TextView replyName;
    @Bind(R.id.reply_content)
    TextView replyContent;
    @Bind(R.id.reply_time)
    TextView replyTime;
    @Bind(R.id.reply_layout)
    LinearLayout replyLayout;
    @Bind(R.id.img_layout)
    LinearLayout imgLayout;
    @Bind(R.id.temp)
    InstrumentedDraweeView temp;
    @Bind(R.id.img_layout2)
    LinearLayout imgLayout2;
    @Bind(R.id.temp2)
    InstrumentedDraweeView temp2;
    @Bind(R.id.line)
    ImageView line;

    private Activity activity;

    /**
     * The suggestion id from the intent extra "id", passed unchanged to getSuggestionDetail. It is
     * null if the extra is absent.
     */
    private String id;

    @Override
    protected int getLayoutId() {
        return R.layout.mine_suggest_list_detail;
    }

    @Override
    protected void init() {
        activity = this;
        StyleUtil.init(this, "建议详情");
        id = getIntent().getStringExtra("id");
        initDatas();
    }

    private void initDatas(){
        enqueue(createCallService(MineService.class).getSuggestionDetail(id), new RetrofitCallbackListener<SuggestionDetail>() {
            @Override
            public void onSuccess(Call<SuggestionDetail> call, SuggestionDetail result) {
                SuggestionDetail.DataBean bean = result.getData();
                // A response without data leaves every view in the state the layout defines.
                if(bean != null) {
                    time.setText(bean.getIntime());
                    suggestion.setText(bean.getSuggestion());
                    initMineImgs(bean.getAnnexs());
                    // A reply status of 0 hides the divider and the reply block. Any other value
                    // shows both.
                    line.setVisibility(bean.getReplyStatus() == 0 ? View.GONE : View.VISIBLE);
                    replyLayout.setVisibility(bean.getReplyStatus() == 0 ? View.GONE : View.VISIBLE);
                    // The reply texts and images are filled only when a reply user name is
                    // present. With a nonzero status and no name, the block is visible but keeps
                    // its layout contents.
                    if(bean.getReplyUserName() != null) {
                        replyName.setText(bean.getReplyUserName() + " 回复 :");
                        replyContent.setText(bean.getReply());
                        replyTime.setText(bean.getReplyTime());
                        initReplyImgs(bean.getReplyImg());
                    }
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtil.show(msg);
            }
        });
    }

    /**
     * Fills imgLayout with one image view per attachment. A null list changes nothing, and an
     * empty list hides the row.
     */
    private void initMineImgs(List<SuggestionDetail.DataBean.AnnexsBean> list){
        if(list != null) {
            imgLayout.setVisibility(list.size() == 0 ? View.GONE : View.VISIBLE);
            int mar = getResources().getDimensionPixelSize(R.dimen.margin_size_small);
            if (list.size() != 0) {
                // Collects every URL before any view is built, so each click listener gets the
                // complete list for the pager and not just the URLs added so far.
                List<String> listTemp = new ArrayList<>();
                for (SuggestionDetail.DataBean.AnnexsBean ab : list) {
                    listTemp.add(ab.getName());
                }
                for (SuggestionDetail.DataBean.AnnexsBean ab : list) {
                    // Inflated with attachToRoot false, so the view gets LinearLayout params from
                    // imgLayout but is only added to it by the addView call below.
                    InstrumentedDraweeView imgView = (InstrumentedDraweeView) getLayoutInflater().inflate(R.layout.mine_suggest_list_detail_img, imgLayout, false);
                    FrescoUtil.loadImgWithResize(imgView, ab.getName(), 200, 200);
                    // This runs before addView, so the count includes only views already in the
                    // layout. If the layout starts with one child, the first image keeps its
                    // inflated params, and every later image takes temp's params with a small left
                    // margin as spacing.
                    if (imgLayout.getChildCount() > 1) {
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) temp.getLayoutParams();
                        params.leftMargin = mar;
                        // with four images they share the row width evenly
                        if (list.size() == 4) {
                            // Four images share the width with three gaps. For example, a width of
                            // 1000 px and a margin of 10 px give (1000 - 30) / 4 = 242 px per
                            // image, used for both width and height.
                            params.width = (imgLayout.getWidth() - mar * 3) / 4;
                            params.height = params.width;
                        }
                        imgView.setLayoutParams(params);
                    }
                    // The index is taken before this view is added, so it is the child count minus
                    // one. It matches the image's position in the list when the layout holds
                    // exactly one child before the loop.
                    imgView.setOnClickListener(new MyImgsClickListener(listTemp, imgLayout.getChildCount() - 1));
                    imgLayout.addView(imgView);
                }
                // The first added view, child 1, skipped the params branch in the loop. Here it
                // gets the same quarter width, with no left margin, because it starts the row.
                if (list.size() == 4) {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imgLayout.getChildAt(1).getLayoutParams();
                    params.width = (imgLayout.getWidth() - mar * 3) / 4;
                    params.height = params.width;
                    params.leftMargin = 0;
                    imgLayout.getChildAt(1).setLayoutParams(params);
                }
                imgLayout.invalidate();
            }
        }
    }

    /**
     * Does the same work as initMineImgs for the reply images, using imgLayout2 and temp2 in place
     * of imgLayout and temp.
     */
    private void initReplyImgs(List<SuggestionDetail.DataBean.ReplyImgBean> list){
        if(list != null) {
            imgLayout2.setVisibility(list.size() == 0 ? View.GONE : View.VISIBLE);
            int mar = getResources().getDimensionPixelSize(R.dimen.margin_size_small);
            if (list.size() != 0) {
                List<String> listTemp = new ArrayList<>();
                for (SuggestionDetail.DataBean.ReplyImgBean ab : list) {
                    listTemp.add(ab.getName());
                }
                for (SuggestionDetail.DataBean.ReplyImgBean ab : list) {
                    InstrumentedDraweeView imgView = (InstrumentedDraweeView) getLayoutInflater().inflate(R.layout.mine_suggest_list_detail_img, imgLayout2, false);
                    FrescoUtil.loadImgWithResize(imgView, ab.getName(), 200, 200);
                    if (imgLayout2.getChildCount() > 1) {
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) temp2.getLayoutParams();
                        params.leftMargin = mar;
                        if (list.size() == 4) {
                            params.width = (imgLayout2.getWidth() - mar * 3) / 4;
                            params.height = params.width;
                        }
                        imgView.setLayoutParams(params);
                    }
                    imgView.setOnClickListener(new MyImgsClickListener(listTemp, imgLayout2.getChildCount() - 1));
                    imgLayout2.addView(imgView);
                }
                if (list.size() == 4) {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imgLayout2.getChildAt(1).getLayoutParams();
                    params.width = (imgLayout2.getWidth() - mar * 3) / 4;
                    params.height = params.width;
                    params.leftMargin = 0;
                    imgLayout2.getChildAt(1).setLayoutParams(params);
                }
                imgLayout2.invalidate();
            }
        }
    }

    /**
     * Holds the shared URL list and one image's position, and sends both to the image pager when
     * that image is tapped.
     */
    class MyImgsClickListener implements View.OnClickListener {

        private List<String> list;
        private int index;

        public MyImgsClickListener(List<String> list, int index) {
            this.list = list;
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            Bundle b = new Bundle();
            // The cast works because both helpers pass an ArrayList. The index is boxed to an
            // Integer for putSerializable.
            b.putSerializable("image_urls", (Serializable) list);
            b.putSerializable("image_index", index);
            qStartActivity(ImagePagerActivity.class, b);
        }
    }
}
