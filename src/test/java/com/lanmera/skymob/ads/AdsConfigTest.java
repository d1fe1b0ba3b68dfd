package com.lanmera.skymob.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.lanmera.skymob.helper.AppStats;
import com.lanmera.skymob.helper.Constants;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdsConfigTest {
    Context context = RuntimeEnvironment.getApplication();

    /**
     * Simulates launches by raising the shared open counter that the last-show getters compare
     * against.
     */
    void open(int times) {
        for (int i = 0; i < times; i++) {
            AppStats.increaseOpenCount(context);
        }
    }

    @Test
    public void bannerConfigIsReadBack() throws Exception {
        // The counts sit at the top level, while type, id, size and position sit in the nested
        // show_ads object.
        BannerConfig.applyConfig(context, new JSONObject("{\"first_time_show\":3,\"next_time_show\":5,"
                + "\"show_ads\":{\"ads_type\":\"admob\",\"ads_id\":\"b1\",\"size\":2,\"position\":4}}"));
        assertEquals(3, BannerConfig.getFirstTimeShow(context));
        assertEquals(5, BannerConfig.getNextTimeShow(context));
        // Expected true because show_ads is present, even though no key in the JSON says to show.
        assertTrue(BannerConfig.isBannerShow(context));
        assertEquals("admob", BannerConfig.getBannerType(context));
        assertEquals("b1", BannerConfig.getBannerId(context));
        assertEquals(2, BannerConfig.getBannerSize(context));
        assertEquals(4, BannerConfig.getBannerPosition(context));
    }

    @Test
    public void startAndEndConfigsAreReadBack() throws Exception {
        // One JSON is fed to both the start and end configs, showing that both read the same keys
        // under default_ads.
        JSONObject config = new JSONObject("{\"first_time_show\":4,\"next_time_show\":6,"
                + "\"default_ads\":{\"ads_type\":\"fb\",\"ads_id\":\"s1\",\"dev_id\":\"d1\"}}");
        StartAdsConfig.applyConfig(context, config);
        assertEquals(4, StartAdsConfig.getFirstTimeShow(context));
        assertEquals(6, StartAdsConfig.getNextTimeShow(context));
        assertEquals("fb", StartAdsConfig.getDefaultStartAdsType(context));
        assertEquals("s1", StartAdsConfig.getDefaultStartAdsId(context));
        assertEquals("d1", StartAdsConfig.getDefaultStartDevId(context));

        EndAdsConfig.applyConfig(context, config);
        assertEquals(4, EndAdsConfig.getFirstTimeShow(context));
        assertEquals(6, EndAdsConfig.getNextTimeShow(context));
        assertEquals("fb", EndAdsConfig.getDefaultEndAdsType(context));
        assertEquals("s1", EndAdsConfig.getDefaultEndAdsId(context));
        assertEquals("d1", EndAdsConfig.getDefaultEndDevId(context));
    }

    @Test
    public void serviceConfigIsReadBack() throws Exception {
        // The service config takes first and next delays where the others take show counts.
        ServiceAdsConfig.applyConfig(context, new JSONObject("{\"first_time_delay\":30,\"next_time_delay\":90,"
                + "\"default_ads\":{\"ads_type\":\"fb\",\"ads_id\":\"v1\",\"dev_id\":\"d2\"}}"));
        assertEquals(30, ServiceAdsConfig.getFirstTimeDelay(context));
        assertEquals(90, ServiceAdsConfig.getNextTimeDelay(context));
        assertEquals("fb", ServiceAdsConfig.getDefaultServiceAdsType(context));
        assertEquals("v1", ServiceAdsConfig.getDefaultServiceAdsId(context));
        assertEquals("d2", ServiceAdsConfig.getDefaultServiceDevId(context));
    }

    @Test
    public void interstitialSettingsAreKeptPerName() {
        InterstitialConfig.setFirstTimeShow(context, 2, "play");
        InterstitialConfig.setNextTimeShow(context, 4, "play");
        InterstitialConfig.setCountPlay(context, 7, "play");
        InterstitialConfig.setCountPlay(context, 1, "exit");
        assertEquals(2, InterstitialConfig.getFirstTimeShow(context, "play"));
        assertEquals(4, InterstitialConfig.getNextTimeShow(context, "play"));
        assertEquals(7, InterstitialConfig.getCountPlay(context, "play"));
        assertEquals(1, InterstitialConfig.getCountPlay(context, "exit"));
        assertEquals(Constants.DEFAULT_INTERS_FIRST_TIME_SHOW, InterstitialConfig.getFirstTimeShow(context, "exit"));

        // Opened more often than "play"'s threshold: seeded from its plays; "exit"'s is not passed.
        open(3);
        // The inputs are open count 3, "play" first-time count 2 and play count 7, and the test
        // expects 6. For "exit", with default first-time count 3 and play count 1, it expects 0.
        assertEquals(6, InterstitialConfig.getInterstitialLastShow(context, "play"));
        assertEquals(0, InterstitialConfig.getInterstitialLastShow(context, "exit"));
    }

    @Test
    public void bannerWithoutShowAdsIsTurnedOffAndReset() throws Exception {
        assertEquals(Constants.DEFAULT_BANNER_POSITION, BannerConfig.getBannerPosition(context));
        // The first config sets show_ads. The second has no show_ads, and its first_time_show is a
        // string where a number belongs.
        BannerConfig.applyConfig(context, new JSONObject("{\"show_ads\":{\"ads_id\":\"b1\",\"size\":2,\"position\":4}}"));
        BannerConfig.applyConfig(context, new JSONObject("{\"first_time_show\":\"soon\"}"));
        // Missing show_ads turns the banner off and resets id, size and position. The non-number
        // first_time_show reads back as the default.
        assertFalse(BannerConfig.isBannerShow(context));
        assertEquals(Constants.DEFAULT_BANNER_FIRST_TIME_SHOW, BannerConfig.getFirstTimeShow(context));
        assertEquals(Constants.DEFAULT_BANNER_ID, BannerConfig.getBannerId(context));
        assertEquals(Constants.DEFAULT_BANNER_SIZE, BannerConfig.getBannerSize(context));
        assertEquals(Constants.DEFAULT_BANNER_POSITION, BannerConfig.getBannerPosition(context));
    }

    @Test
    public void bannerSizeAndPositionOutOfRangeAreClamped() throws Exception {
        // Clamping applies on both paths: size 4 or -1 reads back as 0, and position -1 or 6 reads
        // back as 1.
        BannerConfig.applyConfig(context, new JSONObject("{\"show_ads\":{\"size\":4,\"position\":-1}}"));
        assertEquals(0, BannerConfig.getBannerSize(context));
        assertEquals(1, BannerConfig.getBannerPosition(context));
        BannerConfig.setBannerSize(context, -1);
        BannerConfig.setBannerPosition(context, 6);
        assertEquals(0, BannerConfig.getBannerSize(context));
        assertEquals(1, BannerConfig.getBannerPosition(context));
    }

    @Test
    public void adsThatAreNotAnObjectLeaveEarlierValues() throws Exception {
        BannerConfig.applyConfig(context, new JSONObject("{\"show_ads\":{\"ads_id\":\"b1\",\"size\":2}}"));
        // Unlike a missing show_ads, a string here leaves everything as it was, including showing
        // on. For the start config, an array as default_ads likewise keeps the earlier id.
        BannerConfig.applyConfig(context, new JSONObject("{\"show_ads\":\"none\"}"));
        assertTrue(BannerConfig.isBannerShow(context));
        assertEquals("b1", BannerConfig.getBannerId(context));
        assertEquals(2, BannerConfig.getBannerSize(context));

        StartAdsConfig.applyConfig(context, new JSONObject("{\"default_ads\":{\"ads_id\":\"s1\"}}"));
        StartAdsConfig.applyConfig(context, new JSONObject("{\"default_ads\":[1]}"));
        assertEquals("s1", StartAdsConfig.getDefaultStartAdsId(context));
    }

    @Test
    public void lastShowIsSeededFromOpenCountOnFirstReadAndKept() {
        BannerConfig.setFirstTimeShow(context, 3);
        StartAdsConfig.setFirstTimeShow(context, 3);
        EndAdsConfig.setFirstTimeShow(context, 9);
        // Seven opens pass the banner and start thresholds of 3, so both expect 6. They stay below
        // the end threshold of 9, so the end value expects 0.
        open(7);
        assertEquals(6, BannerConfig.getBannerAdsLastShow(context));
        assertEquals(6, StartAdsConfig.getStartAdsLastShow(context));
        assertEquals(0, EndAdsConfig.getStartAdsLastShow(context));
        // Five more opens make the count 12, which now passes 9 as well. All three values are
        // still expected unchanged, so each one is fixed at its first read.
        open(5);
        assertEquals(6, BannerConfig.getBannerAdsLastShow(context));
        assertEquals(6, StartAdsConfig.getStartAdsLastShow(context));
        assertEquals(0, EndAdsConfig.getStartAdsLastShow(context));
    }

    @Test
    public void serviceDelayIsFirstTimeOneUntilClearedAndLastShowIsStampedOnce() throws Exception {
        // In seconds, to match getLastTimeShow. The stamp must fall between this and the time read
        // just after applyConfig.
        long before = System.currentTimeMillis() / 1000;
        ServiceAdsConfig.applyConfig(context, new JSONObject("{\"first_time_delay\":30,\"next_time_delay\":90}"));
        int stamped = ServiceAdsConfig.getLastTimeShow(context);
        assertTrue(stamped >= before && stamped <= System.currentTimeMillis() / 1000);
        // getDelay gives the first delay (30) until setFirstTime(false), then the next delay (90).
        assertEquals(30, ServiceAdsConfig.getDelay(context));
        ServiceAdsConfig.setFirstTime(context, false);
        assertEquals(90, ServiceAdsConfig.getDelay(context));

        ServiceAdsConfig.setLastTimeShow(context, 1000);
        // Once a last-show time exists, applying a config, even an empty one, must not restamp it.
        ServiceAdsConfig.applyConfig(context, new JSONObject("{}"));
        assertEquals(1000, ServiceAdsConfig.getLastTimeShow(context));
    }
}
