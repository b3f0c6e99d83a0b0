package com.torbezo.ui.fragment.base;

/**
 * 懒加载，指定页面可见时才开始加载页面数据
 *
 */
public abstract class BaseLazyFragment extends BaseFragment {
    /**
     * Fragment当前状态是否可见
     */
    protected boolean isVisibleToUser;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Visibility comes from getUserVisibleHint() rather than the parameter. Every call where
        // getUserVisibleHint() is true runs loadData again.
        if (getUserVisibleHint()) {
            this.isVisibleToUser = true;
            onVisibleToUser();
        } else {
            this.isVisibleToUser = false;
            onInvisibleToUser();
        }
    }


    protected void onVisibleToUser() {
        loadData();
    }

    protected void onInvisibleToUser() {

    }

    protected abstract void loadData();
}
