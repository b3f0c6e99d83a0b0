/*
 * A GridView that always measures its height with a huge AT_MOST limit instead of the parent's
 * spec. It therefore lays out the full height of every row while keeping the width the parent
 * gave.
 */
package com.obrino.library.zxing.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 类 名:MyGridView<br>
 * 功能描述: 此类的特殊之处在于将GridView的高度展开以显示全部条目<br>
 */
public class MyGridView extends GridView {

    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MeasureSpec packs the mode into the top two bits, so the size must fit in 30 bits.
        // Integer.MAX_VALUE >> 2 is the largest size that does.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
