import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;

import org.junit.Test;

/** Job 4: down past the last row and up past the first browse the months from 1419 to 1421. */
public class BrowseMonthsTest {

    private final Phone phone = new Phone();

    @Test
    public void browseOnToChaitra1421AndBackToBoishakh1419() {
        int year = phone.app.banglaYear, month = phone.app.currentBanglaMonth;
        boolean wrapped = false;
        // Runs until Chaitra 1421 (month 12) is on screen, one turn per month.
        while (year < 1421 || month < 12) {
            turn(Phone.DOWN, true);
            // Steps 1 to 12 and 12 back to 1. Reaching month 1 adds a year.
            month = month % 12 + 1;
            year += month == 1 ? 1 : 0;
            wrapped |= assertMonth(year, month);
        }
        // From Chaitra 1421 the DOWN key must stop opening months.
        turn(Phone.DOWN, false);
        assertMonth(1421, 12);
        while (year > 1419 || month > 1) {
            turn(Phone.UP, true);
            month = month == 1 ? 12 : month - 1;
            year -= month == 12 ? 1 : 0;
            wrapped |= assertMonth(year, month);
        }
        turn(Phone.UP, false);
        assertMonth(1419, 1);
        assertTrue("no month needed a sixth row", wrapped);
    }

    /** Presses the key until another month opens, or a month's rows and one more if none may. */
    private void turn(int key, boolean opens) {
        Object month = phone.state("monthIndex");
        // Six presses are a month's five rows plus one, so a key that never opens a month fails
        // rather than spinning.
        for (int i = 0; i < 6 && month.equals(phone.state("monthIndex")); i++) {
            phone.press(key);
            // A zero cell is empty, and the selection must never land there.
            assertNotEquals(0, phone.selectedDay());
        }
        assertEquals(opens, !month.equals(phone.state("monthIndex")));
    }

    /**
     * Each day of the month on screen stands once in its real weekday column; days past the fifth
     * row wrap into row 1. Returns whether they did.
     */
    private boolean assertMonth(int year, int month) {
        assertEquals(year, phone.app.banglaYear);
        assertEquals(month, phone.state("monthIndex"));
        int[][] grid = phone.grid();
        int days = 0;
        for (int row = 1; row <= 5; row++) {
            for (int col = 1; col <= 7; col++) {
                if (grid[row][col] != 0) {
                    Calendar date = Phone.monthStart(year, month);
                    date.add(Calendar.DATE, grid[row][col] - 1);
                    // DAY_OF_WEEK counts Sunday as 1, so column 1 is Sunday.
                    assertEquals(year + "/" + month + " day " + grid[row][col], date.get(Calendar.DAY_OF_WEEK), col);
                    days++;
                }
            }
        }
        // The number of filled cells must equal the month's length.
        assertEquals(Phone.daysIn(year, month), days);
        // Only a wrapped day can stand above 7 in the first cell. For example, a 31-day month
        // starting on Saturday puts 30 in row 1, column 1.
        return grid[1][1] > 7;
    }
}
