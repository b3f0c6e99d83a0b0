/*
 * Wires the two views of a bank row into a ListViewAdapter.ViewHolder and clears them again. bind
 * looks up each id under source through the finder, casts the view to the field's type and assigns
 * it. unbind sets the same two fields back to null.
 */
package com.torbezo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torbezo.R;

// ButterKnife finds this binder by its class name.
public class ListViewAdapter$ViewHolder$$ViewBinder<T extends ListViewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // The quoted field name is used in the finder's failure message if the id cannot be found
        // in the row.
        view = finder.findRequiredView(source, R.id.cardlist_pop_item_icon, "field 'cardlistPopItemIcon'");
        target.cardlistPopItemIcon = finder.castView(view, R.id.cardlist_pop_item_icon, "field 'cardlistPopItemIcon'");
        view = finder.findRequiredView(source, R.id.cardlist_pop_item_tv, "field 'cardlistPopItemTv'");
        target.cardlistPopItemTv = finder.castView(view, R.id.cardlist_pop_item_tv, "field 'cardlistPopItemTv'");
    }

    @Override
    public void unbind(T target) {
        target.cardlistPopItemIcon = null;
        target.cardlistPopItemTv = null;
    }
}
