package com.valrania.yxmclient;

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
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.Deque;

import server.StubServer;

/**
 * The start command (see README): starts the server stand-in on 127.0.0.1, runs the manifest's
 * launcher activity under Robolectric with api.root pointing at it, takes the steps given by
 * -Dstart.steps (taps and typing), prints what the screen shows and saves a PNG of it to
 * target/screen.png. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start(Integer.getInteger("start.port", 8090));
        System.setProperty(RequestFactory.API_ROOT_PROPERTY, server.getRoot());
        System.out.println("server stand-in at " + server.getRoot());
        try {
            Context context = RuntimeEnvironment.getApplication();
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
            AppTestBase.settle();
            // the screens opened so far; one that finishes gives way to the one below it
            Deque<Activity> screens = new ArrayDeque<>();
            screens.push(activity);
            for (String step : System.getProperty("start.steps", "").split(",")) {
                activity = step(activity, step.trim());
                if (activity != screens.peek()) {
                    screens.push(activity);
                }
                while (screens.peek().isFinishing() && screens.size() > 1) {
                    screens.pop();
                }
                activity = screens.peek();
            }
            View root = activity.getWindow().getDecorView();
            System.out.println("screen of " + activity.getClass().getSimpleName() + ":");
            print(root, "  ");
            save(root, new File("target/screen.png"));
            System.out.println("saved target/screen.png");
        } finally {
            server.stop();
        }
    }

    /**
     * One step of -Dstart.steps: "click:<id name>" taps a view (a screen it starts becomes the
     * current one), "item:<list id name>=<position>" taps a row of a list (or swipes a pager to that page), "type:<id name>=<text>"
     * types into a field.
     */
    private static Activity step(Activity activity, String step) throws Exception {
        if (step.isEmpty()) {
            return activity;
        }
        String[] parts = step.split(":", 2);
        String[] target = parts[1].split("=", 2);
        int id = activity.getResources().getIdentifier(target[0], "id", activity.getPackageName());
        View view = shown(activity.getWindow().getDecorView(), id);
        System.out.println("step " + step);
        if (parts[0].equals("type")) {
            ((TextView) view).setText(target[1]);
            return activity;
        }
        if (parts[0].equals("item")) {
            int position = Integer.parseInt(target[1]);
            if (view instanceof ViewPager) {
                ((ViewPager) view).setCurrentItem(position, false);
            } else if (view instanceof AbsListView) {
                AbsListView list = (AbsListView) view;
                list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, list.getItemIdAtPosition(position));
            } else {
                ((RecyclerView) view).findViewHolderForAdapterPosition(position).itemView.performClick();
            }
        } else {
            view.performClick();
        }
        AppTestBase.settle();
        Intent next = AppTestBase.nextStarted(activity);
        if (next == null) {
            return activity;
        }
        Class<? extends Activity> nextClass = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        return AppTestBase.launch(nextClass, next);
    }

    /**
     * The view with the id that is on screen (hidden tabs and pages hold views with the same ids).
     */
    private static View shown(View view, int id) {
        if (view.getId() == id && view.isShown() && view.getGlobalVisibleRect(new Rect())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = shown(group.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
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
