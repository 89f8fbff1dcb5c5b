package com.valrania.yxmclient.testing;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.splash.LoginActivity;
import com.valrania.yxmclient.okhttp.OkHttpManager;
import com.valrania.yxmclient.okhttp.RequestFactory;
import com.valrania.yxmclient.utils.PDFConfig;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.List;

import okhttp3.Dispatcher;
import server.StubServer;

/**
 * Runs a test under Robolectric against the server stand-in, started in-process on a free
 * loopback port with the app's api.root pointing at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = StubServer.start(0);
        System.setProperty(RequestFactory.API_ROOT_PROPERTY, server.getRoot());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty(RequestFactory.API_ROOT_PROPERTY);
    }

    /**
     * The app keeps some singletons in static fields that hold the previous test's application;
     * each test starts without them.
     */
    @Before
    public void resetAppSingletons() throws Exception {
        clearStatic("com.valrania.yxmclient.utils.PDFConfig", "pdfConfig");
        resetStatic("com.valrania.yxmclient.utils.PDFConfig", "sharePre");
        clearStatic("com.valrania.yxmclient.utils.ToastUtil", "toast");
        clearStatic("com.valrania.yxmclient.base.BaseGreenDaoControler", "mDaoSession");
        clearStatic("com.valrania.yxmclient.action.home.logic.ChannelControler", "instance");
        clearStatic("com.valrania.yxmclient.action.home.logic.BehaviorControler", "instance");
    }

    private static void clearStatic(String className, String fieldName) throws Exception {
        Field field = Class.forName(className).getDeclaredField(fieldName);
        field.setAccessible(true);
        field.set(null, null);
    }

    /**
     * PDFConfig reads its preferences from a static field set once per class loader.
     */
    private static void resetStatic(String className, String fieldName) throws Exception {
        Field field = Class.forName(className).getDeclaredField(fieldName);
        field.setAccessible(true);
        field.set(null, com.valrania.yxmclient.base.MyApp.getAppContext()
                .getSharedPreferences(com.valrania.yxmclient.utils.PDFConfig.APP_SHARD, 0));
    }

    /**
     * Runs the main looper until every request the app made has been answered and handed back,
     * and nothing is left to run now.
     */
    public static void settle() {
        Dispatcher dispatcher = OkHttpManager.getClient().dispatcher();
        long deadline = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean busy = dispatcher.runningCallsCount() > 0 || dispatcher.queuedCallsCount() > 0;
            if (!busy && shadowOf(Looper.getMainLooper()).isIdle()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                fail("the app's requests did not finish");
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Starts an activity as the system would and waits for its first requests.
     */
    public static <T extends Activity> T launch(Class<T> activityClass, Intent intent) {
        if (intent == null) {
            intent = new Intent();
        }
        intent.setClassName("com.valrania.yxmclient", activityClass.getName());
        ActivityController<T> controller = Robolectric.buildActivity(activityClass, intent).setup();
        settle();
        return controller.get();
    }

    /**
     * Logs in as a seed user through the login screen's password tab, as a user would.
     */
    public static void loginAs(String phone, String password) {
        Intent intent = new Intent();
        intent.setClassName("com.valrania.yxmclient", LoginActivity.class.getName());
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class, intent).setup();
        LoginActivity login = controller.get();
        ((ViewPager) login.findViewById(R.id.login_vp)).setCurrentItem(1);
        settle();
        View page = login.getSupportFragmentManager().getFragments().get(1).getView();
        ((EditText) page.findViewById(R.id.phone)).setText(phone);
        ((EditText) page.findViewById(R.id.password)).setText(password);
        page.findViewById(R.id.login_btn).performClick();
        settle();
        if (!PDFConfig.getInstance().isLogin()) {
            fail("login as " + phone + " failed");
        }
        controller.pause().stop().destroy();
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        if (view == null) {
            fail("no view " + id);
        }
        view.performClick();
        settle();
    }

    /**
     * The activity the screen asked to start last, or null.
     */
    public static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Launches the activity the screen asked to start last, which must be of the given class.
     */
    public static <T extends Activity> T launchNext(Activity from, Class<T> activityClass) {
        Intent intent = nextStarted(from);
        if (intent == null || !activityClass.getName().equals(intent.getComponent().getClassName())) {
            fail(activityClass.getSimpleName() + " was not started");
        }
        return launch(activityClass, intent);
    }

    /**
     * The text of the TextView with the id inside parent.
     */
    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The row view at position of a list, laid out first as a phone screen would.
     */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The row view at position of a ListView or GridView (header rows count), laid out first as
     * a phone screen would.
     */
    public static View row(AbsListView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /**
     * Taps page where view is, as a finger would: whatever lies on top there gets the tap.
     */
    public static void tapOver(View page, View view) {
        int[] at = new int[2], origin = new int[2];
        view.getLocationInWindow(at);
        page.getLocationInWindow(origin);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            page.dispatchTouchEvent(MotionEvent.obtain(now, now, action, at[0] - origin[0] + 1, at[1] - origin[1] + 1, 0));
        }
        settle();
    }

    /**
     * Puts pictures on the device, as MediaStore lists them to the picker, and grants the app the
     * permission to read them.
     */
    public static void photosOnDevice(final List<String> paths) {
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
                MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
                for (String path : paths) {
                    cursor.addRow(new Object[]{path});
                }
                return cursor;
            }

            @Override
            public String getType(Uri uri) {
                return "image/jpeg";
            }

            @Override
            public Uri insert(Uri uri, ContentValues values) {
                return null;
            }

            @Override
            public int delete(Uri uri, String selection, String[] selectionArgs) {
                return 0;
            }

            @Override
            public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
                return 0;
            }
        });
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
    }

    /**
     * Taps the confirm button of the ConfirmDialog shown last.
     */
    public static void confirmDialog() {
        ShadowDialog.getLatestDialog().findViewById(R.id.simple_dialog_confirm).performClick();
        settle();
    }
}
