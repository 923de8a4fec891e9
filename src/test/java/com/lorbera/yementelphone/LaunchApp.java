package com.lorbera.yementelphone;

import android.app.Application;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the program on this machine (Robolectric stands in for the device):
 *   mvn -q test -Dtest=LaunchApp
 * Left out of the plain 'mvn test' (pom.xml).
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
    @Test
    public void launch() {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("started: " + app.getClass().getName() + " (" + app.getString(R.string.app_name) + ")");
    }
}
