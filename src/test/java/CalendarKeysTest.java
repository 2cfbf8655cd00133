/*
 * Each test starts a fresh headless Phone, presses arrow keys on its canvas, and reads the
 * selection back through reflected canvas fields with Phone.selectedDay. Expected days are counted
 * from the app's todayDay, so left and right must move one day, and up and down must move seven. A
 * repeated key must move the selection just as a press does. From column 7, right must wrap to
 * column 1 of the next row. No key may leave the selection on an empty cell.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.Random;

import org.junit.Test;

/** Jobs 2 and 3: moving the selection by day and by week, and where it may rest. */
public class CalendarKeysTest {

    @Test
    public void rightAndLeftMoveByDayWrappingRowsAndHoldingRepeats() {
        Phone phone = new Phone();
        int today = phone.app.todayDay;
        phone.press(Phone.RIGHT);
        assertEquals(today + 1, phone.selectedDay());
        phone.press(Phone.LEFT, Phone.LEFT);
        assertEquals(today - 1, phone.selectedDay());
        // Phone.press only sends keyPressed, so keyRepeated is called here directly, then
        // repainted; the selection must go from today - 1 back to today.
        phone.canvas.keyRepeated(Phone.RIGHT);
        phone.canvas.serviceRepaints();
        assertEquals(today, phone.selectedDay());

        // from the last column, right goes on to the first column of the next row, and left back
        int row = (Integer) phone.state("selectedRow");
        // Column 7 is Saturday, as columns follow Calendar.DAY_OF_WEEK; this loop stops once the
        // selection reaches it.
        while ((Integer) phone.state("selectedColumn") < 7) {
            phone.press(Phone.RIGHT);
        }
        int saturday = phone.selectedDay();
        phone.press(Phone.RIGHT);
        assertEquals(saturday + 1, phone.selectedDay());
        assertEquals(row + 1, phone.state("selectedRow"));
        assertEquals(1, phone.state("selectedColumn"));
        phone.press(Phone.LEFT);
        assertEquals(saturday, phone.selectedDay());
    }

    @Test
    public void downAndUpMoveByWeek() {
        Phone phone = new Phone();
        int today = phone.app.todayDay;
        phone.press(Phone.DOWN);
        assertEquals(today + 7, phone.selectedDay());
        phone.press(Phone.UP);
        assertEquals(today, phone.selectedDay());
    }

    @Test
    public void selectionNeverRestsOnAnEmptyCell() {
        Phone phone = new Phone();
        Random keys = new Random(1419);
        for (int i = 0; i < 400; i++) {
            // The values -1 to -4 are UP, DOWN, LEFT and RIGHT; the fixed seed makes the 400-key
            // walk repeat, and a zero in the grid marks an empty cell.
            phone.press(-1 - keys.nextInt(4));
            assertNotEquals("after key " + i, 0, phone.selectedDay());
        }
    }
}
