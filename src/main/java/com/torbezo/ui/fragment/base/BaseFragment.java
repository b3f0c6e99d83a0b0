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
    public static int fragmentCount = 0;
    private CircleProgressDialog progressDialog;

    @Override
    public void a(Context context) {
        super.a(context);
    }

    @Override
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        r().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);      // 强制竖屏
        return super.a(inflater,container,savedInstanceState);
    }

    @Override
    public void K() {
        super.K();
    }

    @Override
    public void h() {
        super.h();
    }

    @Override
    public void i() {
        super.i();
    }

    @Override
    public void L() {
        super.L();
    }

    @Override
    public void M() {
        super.M();
    }

    @Override
    public void d(Bundle outState) {
        super.d(outState);
    }


    @Override
    public void j() {
        super.j();
        // Closes any dialog still open when j() runs. Subclasses overriding j() must call super to
        // keep this.
        dismissProgress();
    }

    @Override
    public void g() {
        super.g();
    }

    /**
     * 显示不可取消的加载对话框
     */
    public void showProgress(String content) {
        // Each call creates a new dialog and replaces the reference. Call dismissProgress before
        // showing again, or the earlier dialog can no longer be dismissed through this class.
        progressDialog = new CircleProgressDialog(r(), content, 1);
        // Back cannot close it, so code must call dismissProgress.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void dismissProgress() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

}
