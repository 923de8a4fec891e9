package com.lorbera.yementelphone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.WorkManagerTestInitHelper;

import backend.BackendServer;
import helpers.ApiConfig;

import com.pelvavo.khadamatal.activities.ActMain.HomeBottom;
import com.pelvavo.khadamatal.activities.ActMain.OneSplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Starts the program on this machine (Robolectric stands in for the device):
 *   mvn -q test -Dtest=LaunchApp        (-Dbackend.port=N serves the backend stand-in on port N)
 * The backend stand-in starts first; the Application finds it through api.base.url. The launcher
 * (OneSplashActivity) starts as the host starts it and opens HomeBottom, whose texts are printed
 * and whose picture goes to target/screens/HomeBottom.png (where Robolectric's native graphics
 * run; elsewhere, as on Linux Arm, only the texts are printed).
 * Left out of the plain 'mvn test' (pom.xml).
 */
@RunWith(LaunchApp.Runner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {
    private static BackendServer backend;

    /** Native graphics (real pixels) where Robolectric ships them: not on Linux Arm. */
    static boolean nativeGraphics() {
        String os = System.getProperty("os.name", "").toLowerCase();
        String arch = System.getProperty("os.arch", "");
        return !(os.contains("linux") && (arch.equals("aarch64") || arch.startsWith("arm")));
    }

    /** The Robolectric runner, with the graphics mode this machine supports. */
    public static final class Runner extends RobolectricTestRunner {
        static {
            if (nativeGraphics()) System.setProperty("robolectric.graphicsMode", "NATIVE");
        }

        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }
    }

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
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("started: " + app.getClass().getName() + " (" + app.getString(R.string.app_name) + ")");
        System.out.println("backend stand-in: " + ApiConfig.baseUrl);
        // WorkManager's own scheduler waits on a clock that Robolectric holds still: the test
        // scheduler starts the work when it is due, on WorkManager's usual worker threads
        WorkManagerTestInitHelper.initializeTestWorkManager(app, new Configuration.Builder().build(),
                WorkManagerTestInitHelper.ExecutorsMode.PRESERVE_EXECUTORS);

        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setComponent(new ComponentName(app, OneSplashActivity.class));
        Robolectric.buildActivity(OneSplashActivity.class, launcher).setup();
        Intent next = shadowOf(app).getNextStartedActivity();
        System.out.println("the splash opened: " + next.getComponent().getClassName());

        // the first launch's sync fills the local store meanwhile
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end && !synced(app)) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        HomeBottom home = Robolectric.buildActivity(HomeBottom.class, next).setup().visible().get();
        // the backend's answers arrive, and the frames that lay them out run
        end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }

        View screen = home.getWindow().getDecorView();
        System.out.println("HomeBottom shows (title: " + home.getSupportActionBar().getTitle() + "):");
        printTexts(screen, "  ");
        if (nativeGraphics()) {
            File png = new File("target/screens/HomeBottom.png");
            png.getParentFile().mkdirs();
            screen.measure(View.MeasureSpec.makeMeasureSpec(screen.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(screen.getHeight(), View.MeasureSpec.EXACTLY));
            screen.layout(0, 0, screen.getWidth(), screen.getHeight());
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("picture: " + png.getAbsolutePath() + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
        } else {
            System.out.println("no picture: Robolectric has no native graphics for this machine");
        }
    }

    private static boolean synced(Application app) throws Exception {
        List<WorkInfo> infos = WorkManager.getInstance(app).getWorkInfosForUniqueWork("DataSync").get();
        boolean finished = !infos.isEmpty();
        for (WorkInfo info : infos) finished &= info.getState().isFinished();
        return finished;
    }

    /** The shown texts of the tree, one a line, indented by depth. */
    private static void printTexts(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i), indent + " ");
        }
    }
}
