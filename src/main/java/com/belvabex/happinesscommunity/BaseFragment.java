/*
 * Gives fragments the same request, loading and navigation helpers as BaseActivity, without its
 * layout, title bar or ButterKnife handling. onAttach stores the context and host activity. The
 * requests, dialog, services and intents all use getActivity(), so they work only while the
 * fragment is attached. Requests share one RetrofitHelper, made on the first enqueue; onDestroy
 * cancels them and hides the dialog. loading, loadComplate, loadError and setReloadListener
 * forward to loadView and do nothing while it is null.
 */
package com.belvabex.happinesscommunity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;

import com.belvabex.happinesscommunity.net.BaseEntity;
import com.belvabex.happinesscommunity.net.ProtocolManagers;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.RetrofitHelper;
import com.belvabex.happinesscommunity.utils.ToastUtil;
import com.belvabex.happinesscommunity.widget.LoadView;
import com.belvabex.happinesscommunity.widget.LoadingDialog;

import retrofit2.Call;

/**
 * Base of the app's fragments: each builds and binds its own view. This sends the fragment's
 * requests (cancelled when it is destroyed), shows loading, opens screens and drives loadView,
 * which a subclass sets.
 */
public class BaseFragment extends Fragment {

    protected Context mContext;
    protected Activity mActivity;
    protected LoadView loadView;
    private RetrofitHelper retrofitHelper;
    private LoadingDialog loadingDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Set on each attach, so it is non-null from onAttach on; showNetErrorToast depends on it.
        mContext = context;
        mActivity = getActivity();
    }

    @Override
    public void onDestroy() {
        // Done in onDestroy, not onDestroyView, so requests go on while only the view is torn
        // down.
        cancelAllCall();
        misLoading();
        super.onDestroy();
    }

    public <S> S createCallService(Class<S> service) {
        // getActivity() is null before attach and after detach, and this line then throws a
        // NullPointerException.
        return ProtocolManagers.getInstance(getActivity().getApplicationContext()).getService(service);
    }

    public <T extends BaseEntity> void enqueue(Call<T> call, RetrofitCallbackListener<T> listener) {
        if (retrofitHelper == null) {
            // The helper is built for the activity hosting the fragment at its first enqueue and
            // kept from then on.
            retrofitHelper = RetrofitHelper.get(getActivity());
        }
        retrofitHelper.enqueue(call, listener);
    }

    public void cancelAllCall() {
        if (retrofitHelper != null) {
            retrofitHelper.cancelCalls();
        }
    }

    public void showLoading() {
        if (loadingDialog == null) {
            // Made once and reused; it belongs to the host activity of the first call.
            loadingDialog = LoadingDialog.createDialog(getActivity());
        }
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void misLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void qStartActivity(Intent intent) {
        startActivity(intent);
    }

    public void qStartActivity(Class<?> cls) {
        qStartActivity(cls, null);
    }

    public void qStartActivity(Class<?> cls, Bundle bundle) {
        startActivity(newIntent(cls, bundle));
    }

    public void qStartActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        startActivityForResult(newIntent(cls, bundle), requestCode);
    }

    private Intent newIntent(Class<?> cls, Bundle bundle) {
        // The host activity is the intent's context, so the fragment must be attached.
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }

    public View getLoadMoreBootView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.load_more_footers, null);
    }

    public void loading() {
        // loadView is null until a subclass sets it; until then these four helpers have no effect.
        if (loadView != null) {
            loadView.onLoad();
        }
    }

    public void loadComplate() {
        if (loadView != null) {
            loadView.onloadFinish();
        }
    }

    public void loadError() {
        if (loadView != null) {
            loadView.onError();
        }
    }

    public void setReloadListener(LoadView.ReloadListener listener) {
        if (loadView != null) {
            loadView.setReloadListener(listener);
        }
    }

    public void showNetErrorToast() {
        // Uses mContext, so it only works after onAttach.
        ToastUtil.show(mContext, R.string.net_request_fail);
    }
}
