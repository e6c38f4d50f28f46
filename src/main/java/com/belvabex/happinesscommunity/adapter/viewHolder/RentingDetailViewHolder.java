/*
 * Binds the header of a post detail screen: the author's portrait, sex icon, name, time, label and
 * text, a grid of the attached images, and a horizontal row of up to five avatars of people who
 * liked the post, with the total like count. The image list and the liker list are created once in
 * the constructor and handed to their adapters. setData and updateJoinList clear and refill those
 * same lists, then notify the adapters. praise adjusts the liker row and the count locally. Taps
 * open the image pager, the full liker list or a private message menu.
 */
package com.belvabex.happinesscommunity.adapter.viewHolder;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.SePref;
import com.belvabex.happinesscommunity.activity.message.ChatActivity;
import com.belvabex.happinesscommunity.activity.serve.JoinPersonsListActivity;
import com.belvabex.happinesscommunity.adapter.PictureGroupAdapter;
import com.belvabex.happinesscommunity.entity.AnnexBean;
import com.belvabex.happinesscommunity.entity.Neighborhood;
import com.belvabex.happinesscommunity.entity.User;
import com.belvabex.happinesscommunity.entity.resp.UserLisResp;
import com.belvabex.happinesscommunity.utils.DataCacheManager;
import com.belvabex.happinesscommunity.utils.ImageUtils;
import com.belvabex.happinesscommunity.utils.MessageDialog;
import com.belvabex.happinesscommunity.utils.StringUtils;
import com.belvabex.happinesscommunity.utils.UserUtils;
import com.belvabex.library.commonAdapter.RecycleCommonAdapter;
import com.belvabex.library.commonAdapter.RecycleCommonViewHolder;
import com.belvabex.library.image.ImagePagerActivity;
import com.belvabex.library.widget.MyGridView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RentingDetailViewHolder implements View.OnClickListener {

    private Context context;

    private SimpleDraweeView portrait;
    private ImageView ivSex;
    private TextView tvUserName;
    private TextView tvPublishTime;
    public TextView tvLabel;
    private TextView tvContent;
    private MyGridView gvNeighborPicGroup;
    private RelativeLayout joinGroup;
    private RecyclerView recyclerView;
    private TextView tvNeighborDetailJoin;
    private TextView tvCommentCounts;
    private TextView tvNoCommentTip;

    private Neighborhood neighborhood;

    private List<AnnexBean> imageList;
    private PictureGroupAdapter adapter;
    private List<UserLisResp.DataBean.ResultListBean> joinList;
    private RecycleCommonAdapter recycleAdapter;

    private int joinCounts;

    public RentingDetailViewHolder(Context contexts, View view) {
        this.context = contexts;
        imageList = new ArrayList<>();
        joinList = new ArrayList<>();

        this.portrait = (SimpleDraweeView) view.findViewById(R.id.sdv_neighbour_user_portrait);
        this.ivSex = (ImageView) view.findViewById(R.id.iv_sex);
        this.tvUserName = (TextView) view.findViewById(R.id.tv_innings_name_item);
        this.tvPublishTime = (TextView) view.findViewById(R.id.tv_innings_time_item);
        this.tvLabel = (TextView) view.findViewById(R.id.tv_neighbor_label);
        this.tvContent = (TextView) view.findViewById(R.id.tv_neighbor_content_item);
        this.gvNeighborPicGroup = (MyGridView) view.findViewById(R.id.gv_neighbor_pic_group);
        this.joinGroup = (RelativeLayout) view.findViewById(R.id.rl_neighbor_join_group);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.rcv_neighbor_detail_join);
        this.tvNeighborDetailJoin = (TextView) view.findViewById(R.id.tv_neighbor_detail_join);
        this.tvCommentCounts = (TextView) view.findViewById(R.id.tv_neighbor_comment_counts);
        this.tvNoCommentTip = (TextView) view.findViewById(R.id.tv_no_comment_tip);

        adapter = new PictureGroupAdapter(context, imageList, 54, 9);
        gvNeighborPicGroup.setAdapter(adapter);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // joinList is handed to this adapter once; updateJoinList and praise change that list in
        // place and then notify the adapter.
        recycleAdapter = new RecycleCommonAdapter<UserLisResp.DataBean.ResultListBean>(context, joinList, R.layout.only_circle_image) {
            @Override
            public void convert(RecycleCommonViewHolder helper, UserLisResp.DataBean.ResultListBean userInfo, int position) {
                helper.setSimpleDraweeView(R.id.sdv_only_circle_image_item, StringUtils.newString(userInfo.getUserSimple().getPortraitUrl()));
            }
        };
        recyclerView.setAdapter(recycleAdapter);

        // Returning true consumes every touch, so the row never scrolls or handles its own clicks;
        // lifting a finger anywhere on it opens the full liker list.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    gotoJoinList();
                }
                return true;
            }
        });
        // Opens the image pager at the tapped image and passes all attachment URLs along.
        gvNeighborPicGroup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // with four images the third grid cell is an empty placeholder
                if (imageList.size() != 4 || position != 2) {
                    List<String> imageListNew = new ArrayList<>();
                    for (int i = 0; i < imageList.size(); i++) {
                        imageListNew.add(imageList.get(i).getUrlPath());
                    }

                    // Cells after the placeholder shift back one to match the URL list: with four
                    // images, cell 3 opens index 2 and cell 4 opens index 3.
                    if (imageListNew.size() == 4 && position > 1) {
                        position = position - 1;
                    }

                    Intent intent = new Intent(RentingDetailViewHolder.this.context,
                            ImagePagerActivity.class);
                    // The cast relies on ArrayList being Serializable.
                    intent.putExtra("image_index", position);
                    intent.putExtra("image_urls", (Serializable) imageListNew);
                    RentingDetailViewHolder.this.context.startActivity(intent);
                }
            }
        });
    }

    public void setData(Neighborhood neighborhood, UserLisResp.DataBean dataBeen, boolean showUserName) {
        // If either argument is null, nothing changes, so the views keep what the previous call
        // put there.
        if (neighborhood == null || dataBeen == null) {
            return;
        }
        this.neighborhood = neighborhood;

        // The list is refilled in place so the picture adapter, which was given this list, sees
        // the new images after notifyDataSetChanged below.
        imageList.clear();
        imageList.addAll(neighborhood.getAnnexs());

        portrait.setImageURI(Uri.parse(StringUtils.newString(ImageUtils.getSmallUrl(neighborhood.getUserSimple().getPortraitUrl()))));
        UserUtils.setSexImage(neighborhood.getUserSimple(), ivSex);
        if (showUserName) {
            tvUserName.setText(neighborhood.getUserSimple().getUserName());
        } else {
            tvUserName.setText(neighborhood.getUserSimple().getNickName());
        }
        tvPublishTime.setText(neighborhood.getIntime());

        tvLabel.setText(neighborhood.getLabel());
        // TextUtils.isEmpty treats null as empty, so a missing label also hides the view.
        tvLabel.setVisibility(TextUtils.isEmpty(neighborhood.getLabel()) ? View.GONE : View.VISIBLE);

        tvContent.setText(neighborhood.getTopicContent());

        adapter.notifyDataSetChanged();

        // Click listeners are attached here rather than in the constructor, so onClick only runs
        // once neighborhood has been set.
        portrait.setOnClickListener(this);
        tvUserName.setOnClickListener(this);
        joinGroup.setOnClickListener(this);

        updateJoinList(dataBeen);
        setJoinData(dataBeen.getPageInfo().getTotal());
    }

    /**
     * Stores the count that praise later increments or decrements, hides the liker row at zero,
     * and writes the count followed by the like caption.
     */
    private void setJoinData(int counts) {
        this.joinCounts = counts;
        if (counts == 0) {
            joinGroup.setVisibility(View.GONE);
        } else {
            joinGroup.setVisibility(View.VISIBLE);
        }
        tvNeighborDetailJoin.setText(counts + "人点赞");
    }

    /**
     * Only the first five likers are shown as avatars, while the count comes from the page total,
     * so 12 likers give five avatars and a count of 12. getResultList must not return null, since
     * size() is called on it.
     */
    public void updateJoinList(UserLisResp.DataBean dataBeen) {
        joinList.clear();
        if (dataBeen.getResultList().size() > 5) {
            joinList.addAll(dataBeen.getResultList().subList(0, 5));
        } else {
            joinList.addAll(dataBeen.getResultList());
        }
        recycleAdapter.notifyDataSetChanged();

        setJoinData(dataBeen.getPageInfo().getTotal());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sdv_neighbour_user_portrait:
            case R.id.tv_innings_name_item:
                // The message menu is offered only when the author is not the logged-in user;
                // tapping one's own portrait or name does nothing.
                if (!DataCacheManager.getInstance().isCurrentUser(neighborhood.getUserSimple().getId())) {
                    String[] strArray = new String[]{context.getString(R.string.message_pri_msg)};
                    MessageDialog.showBottomMenu(context, strArray, new MessageDialog.MenuDialogOnItemClickListener() {
                        @Override
                        public void onItemClick(int index) {
                            // Index 1 opens a chat with the author, passing the author's id,
                            // nickname and a message reason of 1.
                            switch (index) {
                                case 1:
                                    Intent intent = new Intent(context,
                                            ChatActivity.class);
                                    intent.putExtra("userId", neighborhood.getUserSimple().getId());
                                    intent.putExtra("userName", neighborhood.getUserSimple().getNickName());
                                    intent.putExtra("msgReason", 1);
                                    context.startActivity(intent);
                                    break;
                            }
                        }
                    });
                }
                break;
            case R.id.rl_neighbor_join_group:
                gotoJoinList();
                break;
        }
    }

    public void setCommentCounts(int counts) {
        tvCommentCounts.setText("留言 " + counts);
    }

    private void gotoJoinList() {
        // The avatar row's touch listener is installed in the constructor, so this can run before
        // setData; the null check makes such a tap do nothing.
        if (neighborhood != null) {
            Intent intent = new Intent(context, JoinPersonsListActivity.class);
            intent.putExtra("CircleItemBean", neighborhood);
            context.startActivity(intent);
        }
    }

    public void setCommentTipStatus(boolean visible) {
        // Showing the no-comment tip also resets the comment count text to 0; hiding it leaves the
        // count as it was.
        if (visible) {
            tvNoCommentTip.setVisibility(View.VISIBLE);
            setCommentCounts(0);
        } else {
            tvNoCommentTip.setVisibility(View.GONE);
        }
    }

    public void praise(boolean bool) {
        if (!bool) {
            // Unliking removes only the first shown entry whose id matches the stored user id,
            // then updates the count and the row. If the user is not among the shown avatars,
            // neither the list nor the count changes.
            for (int i = 0; i < joinList.size(); i++) {
                if (isMyself(joinList.get(i).getUserSimple().getId())) {
                    joinList.remove(i);
                    joinCounts--;
                    setJoinData(joinCounts);
                    recycleAdapter.notifyDataSetChanged();
                    return;
                }
            }

        } else {
            // Liking builds an entry from the User returned by DataCacheManager and sets its id
            // from userId, because the unlike branch matches entries by getUserSimple().getId().
            UserLisResp.DataBean.ResultListBean resultListBean = new UserLisResp.DataBean.ResultListBean();
            User user = DataCacheManager.getInstance().getUser();
            user.setId(user.getUserId());
            resultListBean.setUserSimple(user);

            List<UserLisResp.DataBean.ResultListBean> newJoinLList = new ArrayList<>();
            newJoinLList.add(resultListBean);

            // newJoinLList holds exactly one entry, so it is always appended whole after the
            // existing avatars, which can push the row past five.
            if (newJoinLList.size() > 5) {
                joinList.addAll(newJoinLList.subList(0, 5));
            } else {
                joinList.addAll(newJoinLList);
            }

            recycleAdapter.notifyDataSetChanged();

            // The count goes up by one, and setJoinData shows the row again if it was hidden at
            // zero.
            joinCounts++;
            setJoinData(joinCounts);
        }
    }

    private boolean isMyself(String id) {
        // A null id never matches; otherwise the id is compared with the one kept in SePref.
        if (id != null && id.equals(SePref.getUserId())) {
            return true;
        } else {
            return false;
        }
    }
}
