/*
 * A star row drawn by a horizontal RecyclerView whose mode comes from styleable index 2. In NORMAL
 * mode only the lit stars are drawn. SCORE draws maxStar stars, each lit or unlit. EDIT draws like
 * SCORE and also lets a tapped star set the count. setBlingStar is the single entry point: it
 * clamps the count to maxStar, rebuilds the item list with buildList (which stores blingNum),
 * hands the list to the adapter and notifies the listener. The adapter's convert then sizes and
 * colours each star from starSize and blingType.
 */
package com.belvabex.happinesscommunity.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvabex.happinesscommunity.R;

import java.util.ArrayList;
import java.util.List;

/**
 * description：多功能星型控件
 * <p/>
 * 支持直接设置，设置监听
 * */
public class StarsLayout extends RelativeLayout {
    /**
     * Compared against NORMAL, SCORE and EDIT; any other value makes buildList return null.
     */
    private int blingType;
    private RecyclerView recyclerView;
    private final int NORMAL = 0;
    private final int SCORE = 1;
    private final int EDIT = 2;
    /**
     * 0 means keep the size given in the item layout.
     */
    private int starSize;
    private int maxStar = 5;
    private OnStarsLayoutChangeListener listener;
    /**
     * Backing list reused by SCORE and EDIT; the same instance is handed to the adapter, so
     * buildList clears and refills it in place.
     */
    List<Boolean> list;
    private StarsLayoutAdapter mAdapter;
    private int blingNum = 0;

    public StarsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        View view = View.inflate(context, R.layout.stars_layout, null);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.StarsLayout);
        try {
            // Attributes are read by index: 0 is spacing, 3 is star size and 2 is the mode.
            float starSpace = typedArray.getDimension(0, getResources().getDimensionPixelSize(R.dimen.star_space));
            starSize = typedArray.getDimensionPixelSize(3, 0);
            blingType = typedArray.getInteger(2, NORMAL);

            recyclerView = (RecyclerView) view.findViewById(R.id.layout);
            list = new ArrayList<>();
            // The adapter does not exist yet, so this call only resets the list and blingNum; the
            // adapter is filled by the later setBlingStar(0).
            buildList(0);
            recyclerView.addItemDecoration(new SpaceItemDecoration((int) starSpace));
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            mAdapter = new StarsLayoutAdapter(null);
            recyclerView.setAdapter(mAdapter);
            // No listener can be registered yet, so construction never fires onStarsChanged.
            setBlingStar(0);
            if (blingType == EDIT) {
                mAdapter.setOnRecyclerViewItemClickListener(new CustomRecyclerViewItemClickListener());
            }
        } finally {
            typedArray.recycle();
        }
        this.addView(view);
    }

    public void setMaxStarNumber(int maxStar) {
        this.maxStar = maxStar;
        // Reapplies the current count so the row is rebuilt at the new length. With blingNum 4 and
        // a new max of 3, three stars are lit and blingNum becomes 3.
        setBlingStar(blingNum);
    }

    /**
     * 设置亮星的个数，默认满星显示5个
     * */
    public void setBlingStar(int num) {
        // Only the upper bound is clamped. A negative count leaves every star unlit in SCORE or
        // EDIT; in NORMAL, the negative capacity passed to ArrayList throws
        // IllegalArgumentException.
        if (num > maxStar) {
            num = maxStar;
        }
        mAdapter.setNewData(buildList(num));
        if (listener != null) {
            // Fires on every call, including when the count is unchanged.
            listener.onStarsChanged(this, num);
        }
    }

    public int getBlingStar() {
        return blingNum;
    }

    private List<Boolean> buildList(int num) {
        // Records the already clamped count, which getBlingStar returns.
        blingNum = num;
        this.list.clear();
        List<Boolean> list;
        if (blingType == SCORE || blingType == EDIT) {
            for (int i = 0; i < maxStar; i++) {
                if (i < num) {
                    this.list.add(true);
                } else {
                    this.list.add(false);
                }
            }
            list = this.list;
        } else if (blingType == NORMAL) {
            // NORMAL builds a fresh list holding only true entries, so unlit stars take no space.
            list = new ArrayList<>(num);
            for (int i = 0; i < num; i++) {
                list.add(true);
            }
        } else {
            list = null;
        }
        return list;
    }

    /**
     * description：布局状态监听
     * <p/>
     */
    public void setOnStarsLayoutChangeListener(OnStarsLayoutChangeListener listener) {
        this.listener = listener;
    }

    public interface OnStarsLayoutChangeListener {
        void onStarsChanged(StarsLayout parentView, int checkedNum);
    }

    class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Adds the gap to the left of every item except the first, so five stars get four
            // gaps.
            if (parent.getChildAdapterPosition(view) != 0)
                outRect.left = space;
        }
    }

    class StarsLayoutAdapter extends BaseQuickAdapter<Boolean> {
        public StarsLayoutAdapter(List<Boolean> mData) {
            super(R.layout.stars_layout_item, mData);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, Boolean item) {
            ImageView starImg = baseViewHolder.getView(R.id.star_img);
            //修改尺寸大小
            if (starSize != 0) {
                ViewGroup.LayoutParams imgParams = starImg.getLayoutParams();
                imgParams.width = starSize;
                imgParams.height = starSize;
                starImg.setLayoutParams(imgParams);
            }
            //修改样式
            if (blingType == SCORE || blingType == EDIT) {
                starImg.setBackgroundResource(item ? R.mipmap.my_ratingbar_selected : R.mipmap.my_ratingbar);
            } else {
                // In NORMAL mode every entry is true, so each star is drawn lit.
                starImg.setBackgroundResource(R.mipmap.my_ratingbar_selected);
            }
        }
    }

    class CustomRecyclerViewItemClickListener implements BaseQuickAdapter.OnRecyclerViewItemClickListener {
        @Override
        public void onItemClick(View view, int position) {
            // Positions are zero-based: tapping the third star (position 2) lights three stars.
            setBlingStar(position + 1);
        }
    }
}
