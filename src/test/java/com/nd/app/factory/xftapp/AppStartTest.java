package com.nd.app.factory.xftapp;

import static com.nd.app.factory.xftapp.AppDriver.next;
import static com.nd.app.factory.xftapp.AppDriver.screen;
import static org.junit.Assert.assertTrue;

import com.nd.sdp.im.assignment.ui.main.AssignmentMainActivity;
import com.nd.smartcan.appfactory.LauncherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


/**
 * The start, and the README's start command: the launcher opens the start page of the settings through
 * the host and the config, and the screen is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @org.junit.Rule
    public final AppDriver.Server server = new AppDriver.Server();

    @Test
    public void launcherOpensTheTaskLists() {
        Robolectric.buildActivity(LauncherActivity.class).setup();
        AssignmentMainActivity main = next(AssignmentMainActivity.class);
        AppDriver.await(() -> screen(main).contains("Prepare the weekly report") && screen(main).contains("Received(2)")
                && screen(main).contains("Initiated(2)"));
        String shown = screen(main);
        System.out.println("SCREEN: " + shown);
        assertTrue(shown, shown.contains("Initiated(2)") && shown.contains("Received(2)"));
    }
}
