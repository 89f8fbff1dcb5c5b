/*
 * Checks the address picker that the location field opens. One drag on the province wheel must
 * move it exactly two items and reset the city wheel to its first entry. City and district are
 * then set directly, and confirming must write province, city and district joined with no
 * separator.
 */
package com.valrania.yxmclient.view.wheel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.personal.activity.PersonalAddAddressActivity;
import com.valrania.yxmclient.testing.AppTestBase;

import org.junit.Test;

import java.time.Duration;

/**
 * The province-city-district wheels (CityPicker) of PersonalAddAddressActivity: dragging a wheel
 * moves its value, and each wheel refills the ones below it.
 */
public class WheelViewTest extends AppTestBase {

    @Test
    public void pickedProvinceGivesItsCitiesAndTheCityItsDistricts() {
        PersonalAddAddressActivity activity = launch(PersonalAddAddressActivity.class, null);
        click(activity, R.id.select_location);
        // Runs main-looper work queued over the next 500 ms, so the picker has been shown and its
        // wheels have a size before getHeight is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        WheelView province = (WheelView) activity.findViewById(R.id.province);
        WheelView city = (WheelView) activity.findViewById(R.id.city);
        WheelView area = (WheelView) activity.findViewById(R.id.area);

        // Two items up: 北京市, 天津市, 河北省
        int itemHeight = (province.getHeight() - province.getPaddingTop() - province.getPaddingBottom()) / 7;
        long down = SystemClock.uptimeMillis();
        // All three events share one down time, so the wheel treats them as one gesture starting
        // at y=100.
        touch(province, down, down, MotionEvent.ACTION_DOWN, 100);
        // Moving the finger up by two item heights scrolls the wheel forward by two.
        touch(province, down, down + 100, MotionEvent.ACTION_MOVE, 100 - 2 * itemHeight);
        // The release keeps the move's y and comes 3 s after the down; the assertion below expects
        // the wheel to stop exactly two items on.
        touch(province, down, down + 3000, MotionEvent.ACTION_UP, 100 - 2 * itemHeight);
        assertEquals(2, province.getCurrentItem());
        // Changing the province refills the city wheel from its first city.
        assertEquals(0, city.getCurrentItem());

        // City index 1 and district index 1 of the third province give the expected 唐山市 and 路北区.
        city.setCurrentItem(1);
        area.setCurrentItem(1);
        // A district index past the city's districts is ignored.
        area.setCurrentItem(5);
        click(activity, R.id.address_sure);
        assertEquals("河北省唐山市路北区", ((TextView) activity.findViewById(R.id.address_desc)).getText().toString());
    }

    private static void touch(WheelView wheel, long down, long time, int action, float y) {
        // The touch is at the wheel's horizontal centre, with meta state 0 (no modifier keys).
        MotionEvent event = MotionEvent.obtain(down, time, action, wheel.getWidth() / 2f, y, 0);
        wheel.dispatchTouchEvent(event);
        // Dispatch is finished with the event, so it goes back to MotionEvent's pool.
        event.recycle();
    }
}
