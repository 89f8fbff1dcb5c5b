package com.valrania.yxmclient;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrania.yxmclient.okhttp.RequestFactory;
import com.valrania.yxmclient.testing.AppTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.TimeUnit;

import server.StubServer;

/**
 * The start command (see README): starts the server stand-in on 127.0.0.1, runs the manifest's
 * launcher activity under Robolectric with api.root pointing at it, takes the steps given by
 * -Dstart.steps, prints what the screen shows and saves a PNG of it to target/screen.png. Not part
 * of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class StartApp {
    private static StubServer server;

    /**
     * The screens opened so far, the current one first; one that finishes gives way to the one
     * below it, which gets its result when it asked for one.
     */
    private static final Deque<Screen> screens = new ArrayDeque<>();

    private static class Screen {
        final ActivityController<? extends Activity> controller;
        final boolean forResult;

        Screen(ActivityController<? extends Activity> controller, boolean forResult) {
            this.controller = controller;
            this.forResult = forResult;
        }
    }

    @Test
    public void start() throws Exception {
        server = StubServer.start(Integer.getInteger("start.port", 8090));
        System.setProperty(RequestFactory.API_ROOT_PROPERTY, server.getRoot());
        System.out.println("server stand-in at " + server.getRoot());
        try {
            if (System.getProperty("start.photos") != null) {
                AppTestBase.photosOnDevice(Arrays.asList(System.getProperty("start.photos").split(",")));
            }
            startApp();
            for (String step : System.getProperty("start.steps", "").split(",")) {
                if (!step.trim().isEmpty()) {
                    System.out.println("step " + step.trim());
                    step(current(), step.trim());
                    pause();
                    backFromFinished();
                }
            }
            View root = current().getWindow().getDecorView();
            System.out.println("screen of " + current().getClass().getSimpleName() + ":");
            print(root, "  ");
            System.out.println("last message: " + ShadowToast.getTextOfLatestToast());
            save(root, new File("target/screen.png"));
            System.out.println("saved target/screen.png");
        } finally {
            server.stop();
        }
    }

    private static Activity current() {
        return screens.peek().controller.get();
    }

    /**
     * Starts the app from the manifest's launcher activity, closing the screens of an earlier start.
     */
    private static void startApp() throws Exception {
        while (!screens.isEmpty()) {
            screens.pop().controller.close();
        }
        Context context = RuntimeEnvironment.getApplication();
        open(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()), false);
    }

    private static void open(Intent intent, boolean forResult) throws Exception {
        Class<? extends Activity> activityClass = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        screens.push(new Screen(Robolectric.buildActivity(activityClass, intent).setup(), forResult));
        AppTestBase.settle();
    }

    /**
     * The user takes a second over each step: what runs in the background gets on, and the clock
     * moves on by a second.
     */
    private static void pause() throws Exception {
        for (int i = 0; i < 50; i++) {
            AppTestBase.settle();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        AppTestBase.settle();
    }

    private static void backFromFinished() {
        while (screens.size() > 1 && current().isFinishing()) {
            Screen done = screens.pop();
            Activity finished = done.controller.get();
            if (done.forResult) {
                shadowOf(current()).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
                AppTestBase.settle();
            }
        }
    }

    /**
     * One step of -Dstart.steps:
     * "click:<id name>" taps the view (the n-th one shown with "click:<id name>=<n>"), on the
     * screen or else in the dialog over it; a screen it starts becomes the current one;
     * "item:<list id name>=<position>" taps a row of a list (or a choice of a group of them), or
     * swipes a pager to that page;
     * "type:<id name>=<text>" types into a field ("sms:<phone>" types the last code sent to it);
     * "back" presses the back key; "leave" leaves the current screen and comes back to it;
     * "start" starts the app again (what it saved, such as the login, stays).
     */
    private static void step(Activity activity, String step) throws Exception {
        if (step.equals("start")) {
            startApp();
            return;
        }
        if (step.equals("back")) {
            activity.onBackPressed();
            return;
        }
        if (step.equals("leave")) {
            ActivityController<? extends Activity> controller = screens.peek().controller;
            controller.pause().stop();
            AppTestBase.settle();
            controller.start().resume();
            return;
        }
        String[] parts = step.split(":", 2);
        String[] target = parts[1].split("=", 2);
        int id = activity.getResources().getIdentifier(target[0], "id", activity.getPackageName());
        List<View> views = new ArrayList<>();
        shown(activity.getWindow().getDecorView(), id, views);
        if (views.isEmpty() && ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
            shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), id, views);
        }
        if (parts[0].equals("type")) {
            String text = target[1];
            if (text.startsWith("sms:")) {
                String phone = text.substring(4);
                text = server.getStore().lastSmsCode(phone) != null ? server.getStore().lastSmsCode(phone)
                        : server.getStore().lastSmsCode(StubServer.des3(phone));
            }
            ((TextView) views.get(0)).setText(text);
            return;
        }
        if (parts[0].equals("item")) {
            int position = Integer.parseInt(target[1]);
            View view = views.get(0);
            if (view instanceof ViewPager) {
                ((ViewPager) view).setCurrentItem(position, false);
            } else if (view instanceof AbsListView) {
                AbsListView list = (AbsListView) view;
                list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, list.getItemIdAtPosition(position));
            } else if (view instanceof RecyclerView) {
                // scrolled to first, as a finger would
                ((RecyclerView) view).scrollToPosition(position);
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                ((RecyclerView) view).findViewHolderForAdapterPosition(position).itemView.performClick();
            } else {
                ((ViewGroup) view).getChildAt(position).performClick();
            }
        } else {
            views.get(target.length > 1 ? Integer.parseInt(target[1]) : 0).performClick();
        }
        AppTestBase.settle();
        Intent next = AppTestBase.nextStarted(activity);
        if (next != null) {
            ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
            open(next, started != null && started.requestCode >= 0);
        }
    }

    /**
     * The views with the id that are on screen, in order (hidden tabs and pages hold views with the
     * same ids).
     */
    private static void shown(View view, int id, List<View> found) {
        if (view.getId() == id && view.isShown() && view.getGlobalVisibleRect(new Rect())) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                shown(group.getChildAt(i), id, found);
            }
        }
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String line = null;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line = view.getClass().getSimpleName() + " \"" + ((TextView) view).getText() + "\"";
        } else if (view instanceof ImageView && view.getId() != View.NO_ID) {
            line = "ImageView " + view.getResources().getResourceEntryName(view.getId());
        }
        if (line != null) {
            System.out.println(indent + line);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), line == null ? indent : indent + "  ");
            }
        }
    }

    private static void save(View root, File file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } finally {
            out.close();
        }
    }
}
