/*
 * Checks two of the app's date routines against Phone's reference arithmetic. The first captures
 * what dateDifference prints. The second walks every Gregorian day of two Bangla years and
 * compares the month and day that setCurrentdate stores, read by reflection, with
 * Phone.banglaDate.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Calendar;

import org.junit.Test;

/** Job 8, days between two dates, and the Bangla day that setCurrentdate works out. */
public class DateRulesTest {

    private final Phone phone = new Phone();

    @Test
    public void dateDifferencePrintsTheDaysBetweenTwoDates() {
        // The real stream is kept so the finally block restores it even if dateDifference throws.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            // Months are zero-based as in Calendar, so this spans 14 April 2012 to 14 April 2013:
            // 365 days, giving "Difference365".
            phone.app.dateDifference(2012, 3, 14, 2013, 3, 14);
        } finally {
            System.setOut(out);
        }
        assertEquals("Difference" + Phone.days(Phone.date(2012, 3, 14), Phone.date(2013, 3, 14)), printed.toString().trim());
    }

    /** Every day of a common (2014) and a leap (2016) display year, month and year ends included. */
    @Test
    public void setCurrentdateGivesTheRealBanglaDay() {
        // Bangla 1420 runs from 14 April 2013 to 13 April 2014, and 1422 includes 29 February
        // 2016; displayYear becomes 2014 and 2016.
        for (int year : new int[]{1420, 1422}) {
            phone.app.displayYear = year + 594;
            Calendar date = Phone.monthStart(year, 1);
            while (date.before(Phone.monthStart(year + 1, 1))) {
                int[] bangla = Phone.banglaDate(date);
                phone.app.setCurrentdate(date.get(Calendar.MONTH), date.get(Calendar.DATE));
                // The failure message names the date; only month and day are compared, as
                // banglaDate also returns the year.
                assertArrayEquals(date.getTime().toString(), new int[]{bangla[1], bangla[2]},
                        new int[]{(Integer) Phone.field(phone.app, "banglaMonthNum"), (Integer) Phone.field(phone.app, "banglaDay")});
                date.add(Calendar.DATE, 1);
            }
        }
    }
}
