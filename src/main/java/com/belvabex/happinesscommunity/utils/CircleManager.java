/*
 * Sends circle actions through RentingService calls queued on the hosting BaseActivity: praise,
 * comment, delete comment and delete circle. Each method reports completion to a listener. Each
 * one acts only when the given context is a BaseActivity; any other context makes the call a
 * no-op, and the listener never fires. Errors reach onError and go no further, so listeners hear
 * only about success.
 */
package com.belvabex.happinesscommunity.utils;

import android.content.Context;

import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.listen.ActionResultListener;
import com.belvabex.happinesscommunity.listen.SuccessListener;
import com.belvabex.happinesscommunity.net.BaseEntity;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.RentingService;

import retrofit2.Call;

public class CircleManager {

    /**
     * id and active are passed unchanged to the praise endpoint, and the listener runs once the
     * request succeeds.
     */
    public static void praise(Context context, String id, int active, final SuccessListener praiseListener) {
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).enqueue(((BaseActivity) context).createCallService(RentingService.class).praise(id, active),
                    new RetrofitCallbackListener<BaseEntity>() {
                @Override
                public void onSuccess(Call<BaseEntity> call, BaseEntity result) {
                    praiseListener.success();
                }

                @Override
                public void onError(String msg) {

                }
            });
        }
    }

    /**
     * The service receives the arguments in a different order from this method: type first, then
     * id, msgId, msgContent, toUserId, and null as the last argument. The listener is an
     * ActionResultListener despite its variable name, and only its success method is called.
     */
    public static void comment(Context context, String id, String msgId, String msgContent, String toUserId, String type, final ActionResultListener praiseListener) {
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).enqueue(((BaseActivity) context).createCallService(RentingService.class).comment(type, id, msgId, msgContent, toUserId, null),
                    new RetrofitCallbackListener<BaseEntity>() {
                        @Override
                        public void onSuccess(Call<BaseEntity> call, BaseEntity result) {
                            praiseListener.success();
                        }

                        @Override
                        public void onError(String msg) {

                        }
                    });
        }
    }

    /**
     * Deletes the comment with this id. The listener runs only after the server call succeeds, so
     * callers can refresh their views there.
     */
    public static void delComment(Context context, String id, final SuccessListener praiseListener) {
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).enqueue(((BaseActivity) context).createCallService(RentingService.class).delComment(id),
                    new RetrofitCallbackListener<BaseEntity>() {
                        @Override
                        public void onSuccess(Call<BaseEntity> call, BaseEntity result) {
                            praiseListener.success();
                        }

                        @Override
                        public void onError(String msg) {

                        }
                    });
        }
    }

    /**
     * Same flow as delComment, but against the delCircle endpoint, with the circle id.
     */
    public static void delCircle(Context context, String id, final SuccessListener praiseListener) {
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).enqueue(((BaseActivity) context).createCallService(RentingService.class).delCircle(id),
                    new RetrofitCallbackListener<BaseEntity>() {
                        @Override
                        public void onSuccess(Call<BaseEntity> call, BaseEntity result) {
                            praiseListener.success();
                        }

                        @Override
                        public void onError(String msg) {

                        }
                    });
        }
    }
}
