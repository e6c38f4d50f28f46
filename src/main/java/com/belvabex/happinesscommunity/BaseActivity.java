/*
 * Builds every screen on one frame. onCreate puts the subclass layout inside the base layout's
 * container and sends the title's back button to doBackThing. It then binds views and calls init
 * last, so init can already use bound fields and the title bar. All requests of a screen share one
 * RetrofitHelper, made on the first enqueue. onDestroy cancels those requests and dismisses the
 * loading dialog before the views are unbound. The q-start helpers build their intents through
 * newIntent.
 */
package com.belvabex.happinesscommunity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.belvabex.happinesscommunity.net.BaseEntity;
import com.belvabex.happinesscommunity.net.ProtocolManagers;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.RetrofitHelper;
import com.belvabex.happinesscommunity.widget.LoadingDialog;

import butterknife.ButterKnife;
import retrofit2.Call;

/**
 * Base of the app's screens: a title bar above a container that holds the layout of
 * getLayoutId(), bound with ButterKnife before init() runs. It also sends the screen's requests
 * and cancels them when the screen closes.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Taken from the runtime class, so each subclass gets its own name here, not "BaseActivity".
     */
    protected final String LOG_CAT = getClass().getSimpleName();
    protected Context mContext;
    private View titleBar;
    private RetrofitHelper retrofitHelper;
    /**
     * Made by the first showLoading and reused for every later call on this screen.
     */
    private LoadingDialog loadingDialog;

    protected abstract int getLayoutId();

    protected abstract void init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        // With attachToRoot true the subclass layout becomes a child of base_container, so later
        // findViewById calls and ButterKnife search the whole content view.
        LayoutInflater.from(this).inflate(getLayoutId(), (ViewGroup) findViewById(R.id.base_container), true);
        mContext = this;
        titleBar = findViewById(R.id.base_title_bar);
        titleBar.findViewById(R.id.ler_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doBackThing();
            }
        });
        // Must follow the inflate, because the subclass views only exist once their layout is in
        // place, and precede init, which may use the bound fields.
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onDestroy() {
        // Pending requests and the dialog are dealt with while the screen still exists; the unbind
        // and super.onDestroy follow.
        cancelAllCall();
        misLoading();
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back key and title button share doBackThing, so one override in a subclass changes both.
        doBackThing();
    }

    /**
     * What the back key and the title's back button do: close the screen.
     */
    protected void doBackThing() {
        finish();
    }

    public Context getContext() {
        return this;
    }

    public void setTitleVisibility(boolean visible) {
        titleBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public <S> S createCallService(Class<S> service) {
        // Services are built from the application context, not from this screen.
        return ProtocolManagers.getInstance(getApplicationContext()).getService(service);
    }

    public <T extends BaseEntity> void enqueue(Call<T> call, RetrofitCallbackListener<T> listener) {
        // Before the first enqueue there is no helper, and cancelAllCall then does nothing.
        if (retrofitHelper == null) {
            retrofitHelper = RetrofitHelper.get(this);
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
            loadingDialog = LoadingDialog.createDialog(this);
        }
        // The null check also covers createDialog returning nothing; isFinishing keeps a window
        // from being shown for a screen that is closing.
        if (loadingDialog != null && !loadingDialog.isShowing() && !isFinishing()) {
            loadingDialog.show();
        }
    }

    public void misLoading() {
        // Can be called when no dialog was ever made or shown; it then does nothing.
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

    /**
     * Goes back to the screen if it is already open (closing those above it), else opens it.
     */
    public void qBackToActivity(Class<?> cls, Bundle bundle) {
        Intent intent = newIntent(cls, bundle);
        // With both flags an instance already on top of the target is reused and receives the
        // intent in onNewIntent instead of being created again.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    private Intent newIntent(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }

    public void closeKeyboard() {
        // peekDecorView gives null while the window has no decor yet, and then there is no
        // keyboard to hide.
        View view = getWindow().peekDecorView();
        if (view != null) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * toggleSoftInput flips the keyboard's state, so calling this while it is shown hides it.
     */
    public void openKeybord() {
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    /**
     * The footer that a list shows while it loads more.
     */
    public View getLoadMoreBootView(Context context) {
        // Inflated without a parent, so the root's layout params from the XML take effect only
        // once the list adds the view.
        return LayoutInflater.from(context).inflate(R.layout.load_more_footers, null);
    }
}
