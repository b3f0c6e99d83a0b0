// A small stand-in for a quick RecyclerView adapter library (published under the short names com.b.a.a.a.c_2 / e_2) written for this project: not the real library.
package com.b.a.a.a;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** The view holder of c_2: finds a row's views (cached by id) and sets their content. */
public class e_2 extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<View>();

    public e_2(View view) {
        super(view);
    }

    /** Sets the text of the TextView with this id. */
    public e_2 a(int viewId, CharSequence text) {
        TextView view = d(viewId);
        view.setText(text);
        return this;
    }

    /** Sets the image resource of the ImageView with this id. */
    public e_2 c(int viewId, int imageResId) {
        ImageView view = d(viewId);
        view.setImageResource(imageResId);
        return this;
    }

    /** The view with this id in the row, or null. */
    @SuppressWarnings("unchecked")
    public <V extends View> V d(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            if (view != null) {
                views.put(viewId, view);
            }
        }
        return (V) view;
    }
}
