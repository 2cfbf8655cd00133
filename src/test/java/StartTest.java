/*
 * Takes today's date, starts the Phone, and compares the app's Bangla year, month and day with
 * Phone.banglaDate. It also checks that the canvas is current and today's cell is selected.
 * Finally it finds the leftmost pixel of today's pointer and turns its x into a weekday column.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.Calendar;

import javax.microedition.lcdui.Display;

import org.junit.Test;

/** Job 1: the host starts the MIDlet, which shows today's Bangla month with today marked. */
public class StartTest {

    @Test
    public void startShowsTodaysBanglaMonthWithTodaySelected() {
        Calendar now = Calendar.getInstance();
        // Phone.date clears the time, so today is at midnight like the month starts; at 13:00
        // days() would round up.
        Calendar today = Phone.date(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DATE));
        Phone phone = new Phone();

        int[] bangla = Phone.banglaDate(today);
        assertArrayEquals(bangla, new int[]{phone.app.banglaYear, phone.app.currentBanglaMonth, phone.app.todayDay});
        assertSame(phone.app.canvas, Display.getDisplay(phone.app).getCurrent());
        assertEquals(bangla[2], phone.selectedDay());

        // today's mark is painted in today's weekday column
        int[] screen = phone.screen();
        int width = phone.canvas.getWidth();
        int cell = phone.app.assets.dayImages[1].getWidth();
        int left = width;
        for (int i = 0; i < screen.length; i++) {
            if (screen[i] == Phone.TODAY_POINTER) {
                left = Math.min(left, i % width);
            }
        }
        // The grid is taken as seven cells centred on the screen: with width 240 and cell 30 it
        // starts at x = 15, so a pointer at x = 75 gives column 3, Tuesday.
        assertEquals(today.get(Calendar.DAY_OF_WEEK), (left - (width / 2 - 7 * cell / 2)) / cell + 1);
    }
}
