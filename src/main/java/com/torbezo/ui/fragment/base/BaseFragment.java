/*
 * Base fragment that forces portrait orientation each time a view is created and keeps one
 * non-cancellable progress dialog, which showProgress opens and dismissProgress closes.
 * onDestroyView also calls dismissProgress, and the remaining lifecycle overrides only call super.
 */
package com.torbezo.ui.fragment.base;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torbezo.view.dialog.CircleProgressDialog;

public class BaseFragment extends Fragment {
    /**
     * Static and public, so one value is shared by every instance; nothing in this class changes
     * it.
     */
    public static int fragmentCount = 0;
    /**
     * Holds only the latest dialog: a second showProgress replaces the reference, and
     * dismissProgress then reaches only the newer dialog.
     */
    private CircleProgressDialog progressDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);      // 强制竖屏
        return super.onCreateView(inflater,container,savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes any dialog still open when onDestroyView() runs. Subclasses overriding it must
        // call super to keep this.
        dismissProgress();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * 显示不可取消的加载对话框
     */
    public void showProgress(String content) {
        progressDialog = new CircleProgressDialog(getActivity(), content, CircleProgressDialog.TYPE_LARGE);
        // With cancel turned off, the back key does not close the dialog; only dismissProgress
        // does.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void dismissProgress() {
        // Does nothing when no dialog was created or the last one is already closed.
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

}
