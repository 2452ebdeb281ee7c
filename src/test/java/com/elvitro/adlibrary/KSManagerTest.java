package com.elvitro.adlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class KSManagerTest {

    private final KSManager manager = new KSManager();
    private Activity activity;
    private FrameLayout root;

    @Before
    public void setUp() {
        // Drops log lines from earlier tests, so index 0 of sdkLog() is this test's init line.
        ShadowLog.clear();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        root = new FrameLayout(activity);
        activity.setContentView(root);
        manager.init(activity);
    }

    private FrameLayout container() {
        FrameLayout container = new FrameLayout(activity);
        // Created hidden and attached to the window: attachment lets a splash view start its
        // countdown, and GONE shows whether a load made the container visible.
        container.setVisibility(View.GONE);
        root.addView(container);
        return container;
    }

    /** What the ad SDK logged: what was asked of it and shown. */
    private List<String> sdkLog() {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("KsAdSDK")) {
            lines.add(item.msg);
        }
        return lines;
    }

    private long count(String prefix) {
        // Callers end a prefix with a space where a value must not match a longer one.
        return sdkLog().stream().filter(line -> line.startsWith(prefix)).count();
    }

    @Test
    public void initStartsSdkSoLoadsAnswerWithAnAd() {
        assertTrue(sdkLog().get(0), sdkLog().get(0).matches("init appId=YOUR_KS_APP_ID appName=小多计算器 .*"));

        manager.loadInteractionExpressAd(activity);

        assertEquals(1, count("show interstitial"));
    }

    @Test
    public void loadErrorGoesToSinkOrEndsQuietlyWithoutOne() {
        List<String> errors = new ArrayList<>();
        manager.setGetAdState(errors::add);
        FrameLayout container = container();

        manager.loadFeed(activity, "0", 1, new FrameLayout[]{container});

        assertEquals(1, errors.size());
        assertTrue(errors.get(0), errors.get(0).contains("unknown ad slot"));
        assertTrue(ShadowLog.getLogsForTag("loadFeed").get(0).msg.endsWith(errors.get(0)));

        // With the sink cleared, the second error adds nothing to the list, and the container
        // stays empty and GONE.
        manager.setGetAdState(null);
        manager.loadFeed(activity, "0", 1, new FrameLayout[]{container});

        assertEquals(1, errors.size());
        assertEquals(0, container.getChildCount());
        assertEquals(View.GONE, container.getVisibility());
    }

    @Test
    public void splashShowsInContainerAndEndsOnCountdownSkipOrShowError() {
        List<String> events = new ArrayList<>();
        SplashAdInteractionListener listener = new SplashAdInteractionListener() {
            @Override
            public void onStart() {
                events.add("start");
            }

            @Override
            public void onDownloadStart(boolean isDownload) {
                events.add("showing " + isDownload);
            }
        };
        FrameLayout container = container();

        manager.loadSplash(activity, container, listener);

        // The container is attached, so the splash view starts at once and the manager reports
        // onDownloadStart(false).
        assertEquals(1, container.getChildCount());
        assertEquals(List.of("showing false"), events);
        // Ten seconds outlast COUNTDOWN_MILLIS, so the countdown ends and onStart follows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(List.of("showing false", "start"), events);

        events.clear();
        FrameLayout skipped = container();
        manager.loadSplash(activity, skipped, listener);
        // A click during the countdown skips it; the idle after it shows that the cancelled
        // countdown gives no second onStart.
        skipped.getChildAt(0).performClick();
        assertEquals(List.of("showing false", "start"), events);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(List.of("showing false", "start"), events);

        events.clear();
        FrameLayout late = new FrameLayout(activity);
        manager.loadSplash(activity, late, listener);
        // An hour unattached passes EXPIRY_MILLIS, so attaching now reports a show error; the
        // manager still calls onStart but never reports showing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1));
        root.addView(late);
        assertEquals(List.of("start"), events);

        events.clear();
        FrameLayout finishing = container();
        // After finish the manager adds no view and calls neither callback.
        activity.finish();
        manager.loadSplash(activity, finishing, listener);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(0, finishing.getChildCount());
        assertTrue(events.isEmpty());
    }

    @Test
    public void interstitialShowsLandscapeOnlyForExactLandscapeRequest() {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        manager.loadInteractionExpressAd(activity);
        // Exact SCREEN_ORIENTATION_LANDSCAPE gave showLandscape=true; SENSOR_LANDSCAPE, though
        // also landscape, gives false.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        manager.loadInteractionExpressAd(activity);

        assertEquals(List.of("show interstitial showLandscape=true videoSoundEnable=true",
                        "show interstitial showLandscape=false videoSoundEnable=true"),
                sdkLog().stream().filter(line -> line.startsWith("show")).toList());
    }

    @Test
    public void rewardShowsOnceInSceneOrientationAndRewardsOnce() {
        int[] rewards = {0};
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        manager.loadReward(activity, () -> rewards[0]++);

        // Portrait puts screenOrientation=1 in the scene: one load, one show and one reward.
        assertEquals(1, count("load reward posId=9874000004 adNum=1 screenOrientation=1 "));
        assertEquals(1, count("show reward showLandscape=false"));
        assertEquals(1, rewards[0]);

        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // Landscape now asks for screenOrientation=2, and with the activity finishing the ad loads
        // but is never shown, so the show count stays 1.
        activity.finish();
        manager.loadReward(activity, () -> rewards[0]++);

        assertEquals(1, count("load reward posId=9874000004 adNum=1 screenOrientation=2 "));
        assertEquals(1, count("show reward"));
    }

    @Test
    public void feedFillsEachContainerWithItsOwnAd() {
        FrameLayout first = container();
        FrameLayout second = container();

        manager.loadFeed(activity, "9874000017", 1, new FrameLayout[]{first, second});

        // Two containers ask for adNum=2 in a single load; each container gets its own view and is
        // made visible.
        assertEquals(1, count("load feed posId=9874000017 adNum=2 "));
        for (FrameLayout container : new FrameLayout[]{first, second}) {
            assertEquals(View.VISIBLE, container.getVisibility());
            assertEquals(1, container.getChildCount());
        }
        assertNotSame(first.getChildAt(0), second.getChildAt(0));

        // An empty array is the case logged as 没数据; it is the first loadFeed line, since the
        // two-container load logged nothing under that tag.
        manager.loadFeed(activity, "9874000017", 1, new FrameLayout[0]);

        assertEquals("没数据", ShadowLog.getLogsForTag("loadFeed").get(0).msg);
    }
}
