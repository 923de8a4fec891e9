package com.lorbera.yementelphone;

import android.app.Application;

import backend.BackendServer;
import helpers.ApiConfig;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the program on this machine (Robolectric stands in for the device):
 *   mvn -q test -Dtest=LaunchApp        (-Dbackend.port=N serves the backend stand-in on port N)
 * The backend stand-in starts first; the Application finds it through api.base.url.
 * Left out of the plain 'mvn test' (pom.xml).
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = BackendServer.start(Integer.getInteger("backend.port", 0));
        System.setProperty("api.base.url", backend.baseUrl());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
        System.clearProperty("api.base.url");
    }

    @Test
    public void launch() {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("started: " + app.getClass().getName() + " (" + app.getString(R.string.app_name) + ")");
        System.out.println("backend stand-in: " + ApiConfig.baseUrl);
    }
}
