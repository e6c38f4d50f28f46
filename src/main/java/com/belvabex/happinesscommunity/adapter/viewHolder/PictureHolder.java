/*
 * Lays out one cell of a post's image grid: it sizes the cell from the available width and shows
 * one picture from the list, or none. setData reads the three child views found in the
 * constructor. A lone image keeps its aspect ratio at up to two cell widths. Several images get
 * square cells of a third of the width, with four images spread over a 2x2 layout that leaves a
 * gap.
 */
package com.belvabex.happinesscommunity.adapter.viewHolder;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.entity.AnnexBean;
import com.belvabex.happinesscommunity.utils.DensityUtil;
import com.belvabex.happinesscommunity.utils.ViewUtils;
import com.belvabex.library.fresco.FrescoUtil;

import java.util.List;

public class PictureHolder {

    private View view;
    private int width;
    private Context context;

    private RelativeLayout allView;
    private SimpleDraweeView picture;
    private TextView tvCounts;
    private int position;

    private List<AnnexBean> imageList;

    public PictureHolder(View view, int width, Context context) {
        this.view = view;
        this.width = width;
        this.context = context;

        allView = (RelativeLayout) view.findViewById(R.id.rl_only_image);
        picture = (SimpleDraweeView) view.findViewById(R.id.sdv_only_image_item);
        tvCounts = (TextView) view.findViewById(R.id.tv_image_counts);
    }


    public void setData(List<AnnexBean> imageLists, int positions, int gap, int maxCounts) {
        position = positions;

        imageList = imageLists;
        // The count text shows the full list size, taken before the list is cut to maxCounts, so a
        // cut-off grid still tells how many images exist.
        tvCounts.setText(String.valueOf(imageList.size()));
        if (imageList.size() > maxCounts) {
            imageList = imageList.subList(0, maxCounts);
            // Only the last visible cell shows the count; when the list fits, no cell shows it.
            if (position == maxCounts - 1) {
                tvCounts.setVisibility(View.VISIBLE);
            } else {
                tvCounts.setVisibility(View.GONE);
            }
        } else {
            tvCounts.setVisibility(View.GONE);
        }

        // The cell side is the width minus the gap (converted from dp to px), split three ways;
        // for example, 1080 px with a 30 px gap gives (1080 - 30) / 3 = 350.
        final int newWidth = (width - DensityUtil.dp2px(context, gap)) / 3;

        if (imageList.size() == 1) {
            // The lone image is read from the uncut list at positions; when its longer side is
            // under two cells it is shown at its own pixel size.
            int bitWidth = imageLists.get(positions).getWidth();
            int bitHeight = imageLists.get(positions).getHeight();

            if (((bitWidth > bitHeight) ? bitWidth : bitHeight) < newWidth * 2) {
                ViewUtils.setAbsListViewLayoutWH(allView, bitWidth, bitHeight);
                picture.setImageURI(imageLists.get(positions).getUrlPath());
            } else {
                // scale the longer side down to two cell widths, keeping the aspect ratio
                if (bitWidth >= bitHeight) {
                    // For example, a 1400 x 700 image with a 350 cell gives 700 wide and 700 * 700
                    // / 1400 = 350 high.
                    ViewUtils.setAbsListViewLayoutWH(allView, newWidth * 2, bitHeight * newWidth * 2 / bitWidth);
                    picture.setImageURI(Uri.parse(imageLists.get(positions).getUrlPath()));
                } else {
                    ViewUtils.setAbsListViewLayoutWH(allView, bitWidth * newWidth * 2 / bitHeight, newWidth * 2);
                    picture.setImageURI(Uri.parse(imageLists.get(positions).getUrlPath()));
                }
            }

        } else {
            // four images are shown 2x2 in a three-column grid, so the third cell stays empty
            if (imageList.size() == 4) {
                // Cells 3 and 4 move back one so they show the third and fourth images.
                switch (position) {
                    case 2:
                        position = -1;
                        break;
                    case 3:
                        --position;
                        break;
                    case 4:
                        --position;
                        break;
                }
            }


            // A cell whose position maps to -1 or runs past the list keeps its square size but
            // hides the picture, so the grid stays aligned.
            ViewUtils.setAbsListViewLayoutWH(allView, newWidth, newWidth);
            if (position != -1 && position < imageList.size()) {
                picture.setVisibility(View.VISIBLE);
                FrescoUtil.loadNetUrl(picture, imageList.get(position).getUrlPath());
            } else {
                picture.setVisibility(View.GONE);
            }

        }
    }


}
