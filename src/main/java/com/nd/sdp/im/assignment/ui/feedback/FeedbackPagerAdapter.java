/*
 * Supplies the two feedback pages to the ViewPager. Index 0 is the unfinished list and index 1 the
 * finished list, and the titles sit at the same indexes. Both fragments are created once in the
 * constructor and then reused, and setData forwards one assignment to each of them.
 */
package com.nd.sdp.im.assignment.ui.feedback;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.nd.app.factory.xftapp.R;
import com.nd.sdp.im.assignment.core.model.AssignmentInfo2;
import com.nd.sdp.im.assignment.ui.feedback.base.AbsFeedbackListFragment;
import com.nd.sdp.im.assignment.ui.feedback.finished.FinishedFeedbackFragment;
import com.nd.sdp.im.assignment.ui.feedback.unfinish.UnfinishFeedbackFragment;

import java.util.ArrayList;
import java.util.List;

public class FeedbackPagerAdapter extends FragmentPagerAdapter {

    private List<String> titles = new ArrayList<>();
    private List<AbsFeedbackListFragment> fragments = new ArrayList<>();

    public FeedbackPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        // With a null context no pages or titles are added, so getCount returns 0.
        if (context == null) {
            return;
        }

        titles.add(context.getString(R.string.im_assignment_feedback_unfinish));
        fragments.add(new UnfinishFeedbackFragment());

        titles.add(context.getString(R.string.im_assignment_feedback_finished));
        fragments.add(new FinishedFeedbackFragment());
    }

    @Override
    public Fragment getItem(int position) {
        // A position out of range returns null instead of throwing.
        return (position >= 0 && position < getCount()) ? fragments.get(position) : null;
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return (titles != null && position >= 0 && position < getCount()) ?
                titles.get(position) : "";
    }

    public UnfinishFeedbackFragment getUnfinishedFragment() {
        // This relies on the unfinished page being added first in the constructor.
        return (UnfinishFeedbackFragment) fragments.get(0);
    }

    public void setData(AssignmentInfo2 assignment) {
        // Every fragment gets the same object and picks out the part it shows.
        for (AbsFeedbackListFragment fragment : fragments) {
            fragment.setData(assignment);
        }
    }
}
