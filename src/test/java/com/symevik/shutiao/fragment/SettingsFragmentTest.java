/*
 * Shows SettingsFragment in a bare FragmentActivity whose content is a FrameLayout with id
 * R.id.content, using a User parsed from JSON. The test checks that the header shows the name and
 * "ID:" plus the id. It also checks that calling setName on the same User changes the shown name
 * at once, with no further looper idle.
 */
package com.symevik.shutiao.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.symevik.shutiao.R;
import com.symevik.shutiao.model.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The settings header is bound to the User (FragmentSettingsBinding) and follows its changes.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {
    @Test
    public void headerShowsTheUserAndFollowsHisName() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout content = new FrameLayout(activity);
        content.setId(R.id.content);
        activity.setContentView(content);
        User user = new Gson().fromJson("{\"user_id\":42,\"name\":\"薯条\"}", User.class);

        SettingsFragment.showFragment(activity, user);
        // Idling the main looper runs the pending fragment transaction, so the header exists
        // before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();

        FrameLayout header = activity.findViewById(R.id.userinfo_layout);
        // The lookups depend on the header's second child holding the name first and the id
        // second.
        LinearLayout texts = (LinearLayout) header.getChildAt(1);
        TextView name = (TextView) texts.getChildAt(0);
        assertEquals("薯条", name.getText().toString());
        assertEquals("ID:42", ((TextView) texts.getChildAt(1)).getText().toString());
        user.setName("x");
        assertEquals("x", name.getText().toString());
    }
}
