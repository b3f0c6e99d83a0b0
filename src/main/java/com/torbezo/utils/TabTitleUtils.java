/*
 * Maps an account type to its tab titles and Fragment classes; type 0 gets four titles and any
 * other value gets three.
 */
package com.torbezo.utils;

import com.torbezo.ui.fragment.merchant.FindFragment;
import com.torbezo.ui.fragment.merchant.HomeFragment;
import com.torbezo.ui.fragment.merchant.MineFragment;
import com.torbezo.ui.fragment.merchant.TradeDetailFragment;

public class TabTitleUtils {

    /**
     * Tab标题
     */
    public static String[] getTabTitles(int type) {
        if (type == 0) {
            return new String[]{"首页", "流水", "发现", "我的"};
        } else {
            return new String[]{"我的分润", "邀请商户", "账户中心"};
        }

    }

    /**
     * 对应的Fragment
     */
    public static Class[] getTabFragments(int type) {
        // Both branches return the same four Fragment classes, so the type does not change them.
        if (type == 0) {
            return new Class[]{HomeFragment.class, TradeDetailFragment.class,
                    FindFragment.class, MineFragment.class};
        } else {
            return new Class[]{HomeFragment.class, TradeDetailFragment.class,
                    FindFragment.class, MineFragment.class};

        }

    }
}
