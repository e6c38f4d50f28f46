/*
 * Feeds a RecyclerView of mixed social home cards from one SocialBean list. getItemViewType turns
 * the bean's type into a view type, onCreateViewHolder inflates the matching layout and holder for
 * it, and onBindViewHolder fills only the picture grid of the relaxed and car cards through
 * setImageList. The chat card sizes its image once at creation, and any unknown type is shown as a
 * bare View. The list is held by reference and read by position in every callback, so it must stay
 * in step with change notifications.
 */
package com.belvabex.happinesscommunity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.TownApplicationLike;
import com.belvabex.happinesscommunity.entity.SocialBean;
import com.belvabex.happinesscommunity.utils.ViewUtils;
import com.belvabex.happinesscommunity.widget.BlankClickGridView;

import java.util.List;

public class SocialHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Shared by getItemViewType, onBindViewHolder and getItemCount; a null list would throw on the
     * first count.
     */
    private List<SocialBean> list;

    /**
     * Holder for view type 10 with home_relaxed_item; only funGridView is filled on bind.
     */
    class FunViewHolder extends RecyclerView.ViewHolder {

        private TextView tvRelaxedContent;
        private BlankClickGridView funGridView;
        private TextView tvGoDetail;

        public FunViewHolder(View view) {
            super(view);
            tvRelaxedContent = (TextView) view.findViewById(R.id.tv_relaxed_content);
            funGridView = (BlankClickGridView) view.findViewById(R.id.gv_home_fun);
            tvGoDetail = (TextView) view.findViewById(R.id.tv_go_detail);
        }
    }

    /**
     * Holder for view type 11 with home_fastcar_item; only carGridView is filled on bind, and the
     * text views are looked up but not set here.
     */
    class CarViewHolder extends RecyclerView.ViewHolder {

        private TextView tvCarTime;
        private TextView tvNum;
        private TextView tvStartPlace;
        private TextView tvEndPlace;
        private TextView tvPay;
        private TextView tvRob;
        private BlankClickGridView carGridView;

        public CarViewHolder(View view) {
            super(view);
            tvCarTime = (TextView) view.findViewById(R.id.tv_car_time);
            tvNum = (TextView) view.findViewById(R.id.tv_people_num);
            tvStartPlace = (TextView) view.findViewById(R.id.tv_start_place);
            tvEndPlace = (TextView) view.findViewById(R.id.tv_end_place);
            tvPay = (TextView) view.findViewById(R.id.tv_car_pay);
            carGridView = (BlankClickGridView) view.findViewById(R.id.gv_home_driver_item);
            tvRob = (TextView) view.findViewById(R.id.tv_rob);
        }
    }

    /**
     * Holder for view type 12 with home_chat_item; nothing is bound per position.
     */
    class ChatViewHolder extends RecyclerView.ViewHolder {


        private SimpleDraweeView sdv_chat;

        public ChatViewHolder(View view) {
            super(view);
            sdv_chat = (SimpleDraweeView) view.findViewById(R.id.sdv_chat);
            // The height comes from ViewUtils.getCompressHeight with 200f, 580f and the stored app
            // width, then is cut to an int and applied with a match-parent width, so every chat
            // card gets the same image height.
            float mapHeight = ViewUtils.getCompressHeight(200f, 580f, TownApplicationLike.width);

            ViewUtils.setLinearLayoutWH(sdv_chat, ViewGroup.LayoutParams.MATCH_PARENT, (int) mapHeight);

        }

    }

    /**
     * Types 10, 11 and 12 are returned as their own view type. Anything else gets the default from
     * super, which is 0, and onCreateViewHolder gives it an empty holder.
     */
    @Override
    public int getItemViewType(int position) {
        SocialBean socialBean = list.get(position);
        if (socialBean.getType() == 10) {
            return 10;
        }
        if (socialBean.getType() == 11) {
            return 11;
        }
        if (socialBean.getType() == 12) {
            return 12;
        }
        return super.getItemViewType(position);
    }

    public SocialHomeAdapter(Context context, List<SocialBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Starts null, but every branch below assigns it, so a non-null holder is always returned.
        RecyclerView.ViewHolder holder = null;
        if (viewType == 10) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_relaxed_item, parent, false);
            holder = new FunViewHolder(view);
        } else if (viewType == 11) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_fastcar_item, parent, false);
            holder = new CarViewHolder(view);
        } else if (viewType == 12) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_chat_item, parent, false);
            holder = new ChatViewHolder(view);
        } else {
            // Unknown types still need a real holder, since RecyclerView does not accept null from
            // onCreateViewHolder, so a plain View is wrapped in an anonymous holder that binds
            // nothing.
            view = new View(parent.getContext());
            holder = new RecyclerView.ViewHolder(view) {
            };
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Dispatch is by holder class, not by view type, so the empty fallback holders and chat
        // holders pass through without binding.
        if (holder instanceof FunViewHolder) {
            SocialBean socialBean = list.get(position);
            setImageList(((FunViewHolder) holder).funGridView, socialBean, position);
        } else if (holder instanceof CarViewHolder) {
            SocialBean socialBean = list.get(position);
            setImageList(((CarViewHolder) holder).carGridView, socialBean, position);
        } else if (holder instanceof ChatViewHolder) {

        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    private void setImageList(BlankClickGridView gridView, SocialBean item, final int mPosition) {
        // Each bind forces the grid visible and gives it a new PictureGroupAdapter over the item's
        // annex list with the values 44 and 3, so a recycled grid never keeps the pictures of its
        // previous item.
        gridView.setVisibility(View.VISIBLE);
        PictureGroupAdapter gridAdapter = new PictureGroupAdapter(context, item.getAnnexsBeen(), 44, 3);
        gridView.setAdapter(gridAdapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            }
        });

        gridView.setOnTouchBlankPositionListener(new BlankClickGridView.OnTouchBlankPositionListener() {
            @Override
            public void onTouchBlank(MotionEvent event) {
            }
        });
    }

}
