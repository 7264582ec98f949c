/*
 * Feeds the ViewPager two fixed pages, the created list and then the received list. Each page
 * pairs its list type, a localized title and a fragment that AssignmentListFactory builds with the
 * shared change listener. indexOfType maps a list type back to its position so the activity can
 * find the matching tab, and refreshAll asks every page to reload.
 */
package com.nd.sdp.im.assignment.ui.main;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.nd.app.factory.xftapp.R;
import com.nd.sdp.im.assignment.core.constant.AssignmentListType;
import com.nd.sdp.im.assignment.ui.main.list.base.AbsAssignmentListFragment;
import com.nd.sdp.im.assignment.ui.util.AssignmentListFactory;

import java.util.ArrayList;
import java.util.List;

public class AssignmentPagerAdapter extends FragmentPagerAdapter {
    private List<TabInfo> tabs = new ArrayList<>();

    public AssignmentPagerAdapter(Context ctx, FragmentManager m, AssignmentChangeListener listener) {
        super(m);
        // A null context leaves tabs empty, so getCount returns 0 and the pager shows no pages.
        if (ctx == null) {
            return;
        }
        AbsAssignmentListFragment createdFrag = AssignmentListFactory.create(AssignmentListType.Created, listener);
        tabs.add(new TabInfo(AssignmentListType.Created, ctx.getString(R.string.im_assignment_tab_initiated), createdFrag));
        AbsAssignmentListFragment receivedFrag = AssignmentListFactory.create(AssignmentListType.Received, listener);
        tabs.add(new TabInfo(AssignmentListType.Received, ctx.getString(R.string.im_assignment_tab_received), receivedFrag));
    }

    public void refreshAll() {
        for (TabInfo tab : tabs) {
            if (tab != null) {
                tab.getFragment().refreshData();
            }
        }
    }

    @Override
    public Fragment getItem(int position) {
        TabInfo tab = tabs.get(position);
        return tab == null ? null : tab.getFragment();
    }

    public int indexOfType(AssignmentListType type) {
        for (int i = 0; i < tabs.size(); i++) {
            if (tabs.get(i).getType() == type) {
                return i;
            }
        }
        // A type that is not held falls back to position 0, the created tab.
        return 0;
    }

    @Override
    public int getCount() {
        return tabs == null ? 0 : tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions outside 0 to count minus one get an empty title instead of throwing.
        return tabs != null && position >= 0 && position < getCount()
                ? tabs.get(position).getTitle()
                : "";
    }
}
