/*
 * Binds FragmentMediaNews's two views. bind finds each view by id in the source and casts it into
 * the matching field, and unbind sets both fields back to null. The quoted field names only label
 * the lookup when it fails.
 */
package com.jalleza.wpsc.ui.video.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.jalleza.wpsc.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class FragmentMediaNews$$ViewBinder<T extends FragmentMediaNews> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Both lookups are required, so a missing id fails here instead of leaving the field null.
        View view;
        view = finder.findRequiredView(source, R.id.my_recycler, "field 'myRecycler'");
        target.myRecycler = finder.castView(view, R.id.my_recycler, "field 'myRecycler'");
        view = finder.findRequiredView(source, R.id.load_more_list_view_ptr_frame, "field 'loadMoreListViewPtrFrame'");
        target.loadMoreListViewPtrFrame = finder.castView(view, R.id.load_more_list_view_ptr_frame, "field 'loadMoreListViewPtrFrame'");
    }

    @Override
    public void unbind(T target) {

        target.myRecycler = null;
        target.loadMoreListViewPtrFrame =null;
    }
}
