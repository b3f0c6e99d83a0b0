/*
 * Wires the four text views of a message row into a MessAdapter.ViewHolder and clears them again.
 * bind finds each id under source, casts the view to the field's TextView type and assigns it.
 * unbind sets all four fields back to null.
 */
package com.torbezo.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torbezo.R;

// ButterKnife finds this binder by its class name.
public class MessAdapter$ViewHolder$$ViewBinder<T extends MessAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Each lookup is followed by a cast for the same id. The quoted field name labels the
        // error if that view is not in the row.
        view = finder.findRequiredView(source, R.id.mess_item_name, "field 'messItemName'");
        target.messItemName = finder.castView(view, R.id.mess_item_name, "field 'messItemName'");
        view = finder.findRequiredView(source, R.id.mess_item_dese, "field 'messItemDese'");
        target.messItemDese = finder.castView(view, R.id.mess_item_dese, "field 'messItemDese'");
        view = finder.findRequiredView(source, R.id.mess_item_date, "field 'messItemDate'");
        target.messItemDate = finder.castView(view, R.id.mess_item_date, "field 'messItemDate'");
        view = finder.findRequiredView(source, R.id.unfold, "field 'unfold'");
        target.unfold = finder.castView(view, R.id.unfold, "field 'unfold'");
    }

    @Override
    public void unbind(T target) {
        target.messItemName = null;
        target.messItemDese = null;
        target.messItemDate = null;
        target.unfold = null;
    }
}
