/*
 * Robolectric tests for the video-tools menu: each test builds a fresh VideoMainActivity, writes
 * login and VIP values into the "settings" preferences, taps buttons, and checks which screen was
 * started or which dialog is showing. Taps go through tap, which moves the clock 2 s so
 * PreventDoubleClickUtil's 1 s guard lets them pass, or through click, which does not move the
 * clock. The static state the screen reads, ZZApplication.isShowAd and the guard's last tap time,
 * is reset or outrun in setUp, so the tests do not depend on their order.
 */
package com.quasarix.androidqushuiyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.quasarix.androidqushuiyin.activity.LoginMainActivity;
import com.quasarix.androidqushuiyin.activity.VipPayActivity;
import com.quasarix.androidqushuiyin.activity.image.MainActivity;
import com.quasarix.androidqushuiyin.activity.video.ChangePTSActivity;
import com.quasarix.androidqushuiyin.activity.video.DemuxerActivity;
import com.quasarix.androidqushuiyin.activity.video.ImageWatermarkActivity;
import com.quasarix.androidqushuiyin.activity.video.MD5Activity;
import com.quasarix.androidqushuiyin.activity.video.MergeActivity;
import com.quasarix.androidqushuiyin.activity.video.ReverseActivity;
import com.quasarix.androidqushuiyin.activity.video.RotationActivity;
import com.quasarix.androidqushuiyin.activity.video.ShearActivity;
import com.quasarix.androidqushuiyin.activity.video.SynthesisActivity;
import com.quasarix.androidqushuiyin.activity.video.TextWatermarkActivity;
import com.quasarix.androidqushuiyin.activity.video.TimeWatermarkActivity;
import com.quasarix.androidqushuiyin.activity.video.UrlVideoActivity;
import com.quasarix.androidqushuiyin.activity.video.VideoCutActivity;
import com.quasarix.androidqushuiyin.activity.video.VideoMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/**
 * Taps through the video-tools menu as the app starts it: the manifest's launcher, in ZZApplication.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoMainActivityTest {

    /**
     * Parallel to VIP_SCREENS: tool i must open screen i, so both arrays must keep the same length
     * and order; rl_2 and bt_split both lead to VideoCutActivity.
     */
    private static final int[] VIP_TOOLS = {R.id.bt_cut, R.id.bt_add_img_watermaker,
            R.id.bt_add_txt_watermaker, R.id.bt_common, R.id.bt_split, R.id.rl_2};
    private static final Class<?>[] VIP_SCREENS = {ShearActivity.class, ImageWatermarkActivity.class,
            TextWatermarkActivity.class, MergeActivity.class, VideoCutActivity.class, VideoCutActivity.class};
    /**
     * Parallel to FREE_SCREENS in the same way; rl_1 opens the link tool and rl_4 the image tools.
     */
    private static final int[] FREE_TOOLS = {R.id.bt_rotation, R.id.bt_md5, R.id.bt_reverse,
            R.id.bt_add_time_watermaker, R.id.bt_speed, R.id.bt_music, R.id.bt_cover, R.id.rl_1, R.id.rl_4};
    private static final Class<?>[] FREE_SCREENS = {RotationActivity.class, MD5Activity.class,
            ReverseActivity.class, TimeWatermarkActivity.class, ChangePTSActivity.class, DemuxerActivity.class,
            SynthesisActivity.class, UrlVideoActivity.class, MainActivity.class};

    // The double-tap guard's last tap outlives a test while the clock restarts: each test starts later.
    private static long days;
    private VideoMainActivity activity;

    @Before
    public void setUp() {
        // The n-th test moves the clock n days ahead, so it always starts later than every tap
        // made by the tests before it.
        ShadowSystemClock.advanceBy(Duration.ofDays(++days));
        // One test turns ads off, and the flag is static, so it is set back to true here.
        ZZApplication.isShowAd = true;
        activity = Robolectric.buildActivity(VideoMainActivity.class).setup().get();
    }

    /**
     * Writes the three keys that gate the tools, using commit so the next tap already sees them;
     * passing null removes the key.
     */
    private void login(String tokenId, String userPhone, String vipState) {
        activity.getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putString("tokenid", tokenId)
                .putString("userPhone", userPhone).putString("vipState", vipState).commit();
    }

    /**
     * Taps without moving the clock and runs the queued main-thread work, then returns the class
     * name of the next started screen, or null. getNextStartedActivity consumes that intent, so
     * each call sees only new starts.
     */
    private String click(int id) {
        View view = activity.findViewById(id);
        if (view == null) {
            // The layout holds no rl_1, rl_2 or rl_4: onClick gets a view of that id.
            assertTrue(id == R.id.rl_1 || id == R.id.rl_2 || id == R.id.rl_4);
            view = new View(activity);
            view.setId(id);
            view.setOnClickListener(activity);
        }
        // Because this is a real click, it goes through the double-tap guard.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * A 2 s step is more than the guard's 1000 ms, so each tap counts.
     */
    private String tap(int id) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        return click(id);
    }

    private void assertOpens(int[] tools, Class<?>[] screens) {
        for (int i = 0; i < tools.length; i++) {
            assertEquals(screens[i].getName(), tap(tools[i]));
        }
    }

    private AlertDialog showingDialog() {
        // The latest dialog shown anywhere; callers assume it is the upgrade dialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void opensMenuAsLauncherInApplication() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher entry must be the menu itself.
        assertEquals(VideoMainActivity.class.getName(), launch.getComponent().getClassName());
        // setup() has run onCreate, which must register the screen with the application and colour
        // the status bar.
        assertTrue(((ZZApplication) app).activityList.contains(activity));
        assertEquals(activity.getColor(R.color.de_title_bg), activity.getWindow().getStatusBarColor());
    }

    @Test
    public void opensFreeToolsForLoggedInUser() {
        login("token", "13800000000", null);
        assertOpens(FREE_TOOLS, FREE_SCREENS);
    }

    @Test
    public void opensVipToolsForTrimmedVipStateOnly() {
        // The spaces around 1 still unlock the tools, so vipState is trimmed before it is
        // compared.
        login("token", "13800000000", " 1 ");
        assertOpens(VIP_TOOLS, VIP_SCREENS);
        login("token", "13800000000", null);
        for (int id : VIP_TOOLS) {
            // Without VIP the tap opens nothing; the upgrade dialog is dismissed so the next check
            // sees a fresh one.
            assertNull(tap(id));
            showingDialog().dismiss();
        }
    }

    @Test
    public void opensVipToolsForAnyLoggedInUserWithoutAds() {
        // With ads off, login alone is enough for the VIP tools.
        ZZApplication.isShowAd = false;
        login("token", "13800000000", null);
        assertOpens(VIP_TOOLS, VIP_SCREENS);
    }

    @Test
    public void upgradeDialogCancelsOrOpensPayScreen() {
        login("token", "13800000000", "0");
        tap(R.id.bt_common);
        AlertDialog dialog = showingDialog();
        assertEquals("提示", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals("开通VIP会员，解锁功能", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Back does not close the dialog, so it can only be left through its buttons.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        // Cancel closes the dialog without starting any screen or finishing the menu.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        tap(R.id.bt_common);
        dialog = showingDialog();
        // Confirm opens the pay screen and closes the dialog.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(VipPayActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void backFinishesMenu() {
        tap(R.id.rl_left_back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loginGateNeedsTokenAndPhoneBeforeVipCheck() {
        // An empty phone, and below it a null token, each send every tool to login.
        login("token", "", null);
        for (int id : FREE_TOOLS) {
            assertEquals(LoginMainActivity.class.getName(), tap(id));
        }
        login(null, "13800000000", null);
        for (int id : VIP_TOOLS) {
            assertEquals(LoginMainActivity.class.getName(), tap(id));
        }
        // No dialog appears, which shows that the login check runs before the VIP check.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void rejectedDoubleTapDoesNothing() {
        login("token", "13800000000", null);
        assertEquals(RotationActivity.class.getName(), tap(R.id.bt_rotation));
        // At 600 ms after the accepted tap, below 1000, every free and VIP tap is rejected.
        ShadowSystemClock.advanceBy(Duration.ofMillis(600));
        for (int id : FREE_TOOLS) {
            assertNull(click(id));
        }
        for (int id : VIP_TOOLS) {
            assertNull(click(id));
        }
        assertNull(ShadowDialog.getLatestDialog());
        // Rejected taps do not reset the guard, so 1200 ms is measured from the accepted tap and
        // this click counts.
        ShadowSystemClock.advanceBy(Duration.ofMillis(600));
        assertEquals(RotationActivity.class.getName(), click(R.id.bt_rotation));
    }
}
