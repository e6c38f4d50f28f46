/*
 * Posts a comment through RentingService and reports the outcome to the given listener: success on
 * a successful response, failure on an error.
 */
package com.belvabex.happinesscommunity.activity.serve;

import android.app.Activity;

import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.listen.ActionResultListener;
import com.belvabex.happinesscommunity.net.BaseEntity;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.RentingService;

import retrofit2.Call;

public class PriseCommentUtils {




  public static void comment(final Activity activity, String id, String msgId, String msgContent, String toUserId,
                             String type, final ActionResultListener praiseListener){
    // The request goes through BaseActivity's enqueue and service factory; for any other Activity,
    // nothing is sent and the listener is never called.
    if (activity instanceof BaseActivity){
      ((BaseActivity) activity).enqueue(((BaseActivity) activity).createCallService(RentingService.class).
              comment(type, id, msgId , msgContent, toUserId,  null), new RetrofitCallbackListener<BaseEntity>() {
        @Override
        public void onSuccess(Call<BaseEntity> call, BaseEntity resp) {
          praiseListener.success();
        }
        @Override
        public void onError(String msg) {
          praiseListener.failure();
        }
      });
    }
  }
}
