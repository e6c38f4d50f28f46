/*
 * Timed chat entry screen that switches between three states by making one of three container
 * groups visible: cannot match, ready to match, and matching. init sets up the title with a
 * settings icon, starts an asynchronous JMessage login, and at once shows the ready state. A
 * failed login callback later swaps in the cannot-match state. Tapping the matching button shows
 * the matching state with an animated radar image, and the message icon opens the chat list.
 * onDestroy logs out of the session that init began.
 */
package com.belvabex.happinesscommunity.activity.social.chattime;

import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.TownApplicationLike;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.happinesscommunity.utils.ViewUtils;

public class ChatTimeActivity extends BaseActivity {


    @Bind(R.id.rl_first_group)
    RelativeLayout rlFirst;//第一种状态

    @Bind(R.id.rl_un_start)
    RelativeLayout rlUnStart;//未开始


    @Bind(R.id.tv_chat_time)
    TextView tvChatTime;
    @Bind(R.id.sdv_chat_user_portrait)
    SimpleDraweeView sdvChatUserPortrait;
    @Bind(R.id.tv_matching)
    TextView tvMatching;
    @Bind(R.id.ly_second_group)
    LinearLayout lySecondGroup;//第二组

    @Bind(R.id.iv_radar)
    ImageView ivRadar;

    @Bind(R.id.tv_match_tip)
    TextView tvMatchTip;
    @Bind(R.id.rl_third_group)
    RelativeLayout rlThirdGroup;//第三种状态


    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_time;
    }

    @Override
    protected void init() {
        // The right icon only opens the settings screen; nothing here reads its choices back when
        // it closes.
        StyleUtil.titleBackKeyWithRightIconListener(this, "定点开聊", R.mipmap.chat_setting, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                qStartActivity(ChatSetingActivity.class);
            }
        });

        // Login is asynchronous. The success code 0 is logged; other codes show the cannot-match state.
        JMessageClient.login("demo_user", "PASSWORD_PLACEHOLDER", new BasicCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage) {
                if (responseCode == 0) {
                    Log.i(LOG_CAT, "登陆成功");
                } else {
                    Log.e(LOG_CAT, "login failed: " + responseCode + " " + responseMessage);
                    initCannotMatchView();
                }
            }
        });

        // Runs right after the login request, not after its result, so the ready state shows first
        // and a failed callback can replace it afterwards.
        initReadyMatchView();
    }


    /**
     * 无法配对（状态1）
     */
    private void initCannotMatchView() {
        // Each state method sets all three groups, so only one stays visible no matter which state
        // came before.
        rlFirst.setVisibility(View.VISIBLE);
        lySecondGroup.setVisibility(View.GONE);
        rlThirdGroup.setVisibility(View.GONE);
    }

    /**
     * 准备配对（状态2）
     */
    private void initReadyMatchView() {
        rlFirst.setVisibility(View.GONE);
        lySecondGroup.setVisibility(View.VISIBLE);
        rlThirdGroup.setVisibility(View.GONE);
        // Gives rlUnStart equal width and height, both TownApplicationLike.width, making it
        // square.
        ViewUtils.setLinearLayoutWH(rlUnStart, TownApplicationLike.width, TownApplicationLike.width);

    }

    /**
     * 配对中（状态3）
     */
    private void initMatchingView() {
        rlFirst.setVisibility(View.GONE);
        lySecondGroup.setVisibility(View.GONE);
        rlThirdGroup.setVisibility(View.VISIBLE);

        // The animation is loaded afresh each time the matching state is entered.
        Animation operatingAnim = AnimationUtils.loadAnimation(this, R.anim.radar);

        // A linear interpolator keeps the animation's rate constant instead of easing in and out.
        operatingAnim.setInterpolator(new LinearInterpolator());
        ViewUtils.setRelativeLayoutWH(ivRadar, TownApplicationLike.width, TownApplicationLike.width);
        operatingAnim.setInterpolator(new LinearInterpolator());
        // setAnimation attaches the animation to the radar image and startNow begins it
        // immediately.
        ivRadar.setAnimation(operatingAnim);
        operatingAnim.startNow();

    }


    @OnClick({R.id.tv_matching, R.id.iv_msg})
    public void onViewClicked(View view) {
        // tv_matching moves the screen to the matching state, and iv_msg leaves it for the chat
        // list.
        switch (view.getId()) {
            case R.id.tv_matching:
                initMatchingView();
                break;
            case R.id.iv_msg:
                qStartActivity(ChatListActivity.class);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Logout comes before super.onDestroy so the session opened in init ends along with this
        // screen.
        JMessageClient.logout();
        super.onDestroy();
    }
}
