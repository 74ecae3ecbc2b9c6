/*
 * Base for the home tabs. onCreateView inflates a shared base_fragment shell, puts the subclass's
 * createContentView result inside its container frame, then calls bindViews and setListeners in
 * that order. Because rootView is cached, the three hooks run once per fragment instance even if
 * the view is requested again. The class also holds one loading dialog that showMessage opens and
 * that dismissLoading or onDestroy closes.
 */
package cn.com.cyvono.xhhospital.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.cyvono.xhhospital.R;
import cn.com.cyvono.xhhospital.XHApplication;
import cn.com.cyvono.xhhospital.popup.LoadingDialog;

public abstract class BaseFragment extends Fragment {

    protected TextView titleText;
    protected ImageView backIcon;
    protected TextView rightText;
    protected FragmentActivity activity;
    protected FrameLayout container;
    protected View rootView;
    /**
     * Set in onCreate, which runs before onCreateView, so subclasses can use app and activity from
     * createContentView onward.
     */
    protected XHApplication app;
    private LoadingDialog loadingDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = XHApplication.getInstance();
        activity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // On later calls the cached view is returned as is, so subclass views and listeners are
        // not bound a second time.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.base_fragment, null);
            this.container = (FrameLayout) rootView.findViewById(R.id.container);
            this.container.addView(createContentView());
            bindViews(rootView);
            setListeners();
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only a dialog still showing at destroy time is dismissed and released; otherwise the
        // reference is kept.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    protected void showMessage(String message) {
        // The held reference is replaced on each call, so dismissLoading closes only the dialog
        // from the latest call.
        loadingDialog = LoadingDialog.getInstance(getContext());
        loadingDialog.setMessage(message);
        loadingDialog.show();
    }

    protected void showMessage(int resId) {
        loadingDialog = LoadingDialog.getInstance(getContext());
        loadingDialog.setMessage(resId);
        loadingDialog.show();
    }

    /**
     * Does nothing while loadingDialog is null: before showMessage, or after onDestroy cleared it
     * while a request was still out.
     */
    protected void dismissLoading() {
        if (loadingDialog != null) loadingDialog.dismiss();
    }

    /**
     * Called before bindViews. The rootView passed to bindViews already contains this view, so its
     * ids can be found there.
     */
    protected abstract View createContentView();

    protected abstract void bindViews(View rootView);

    protected abstract void setListeners();
}
