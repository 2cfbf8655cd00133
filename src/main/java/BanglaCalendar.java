/*
 * Starts the MIDlet, turns today's Gregorian date into a Bangla month, day and year, and hands
 * that month to CalendarCanvas. startApp reads today into the shared Calendar and moves
 * displayYear forward from 14 April. It then calls TranslateCalendar, which picks the Bangla month
 * from fixed Gregorian boundary dates and uses dayOfWeek for the weekday of that month's first
 * day. After that, setCurrentdate turns the Gregorian date into a day count inside the Bangla
 * year. The canvas reads displayYear, todayYear, todayDay, currentBanglaMonth and banglaYear, and
 * calls TranslateCalendar again when it pages between years.
 */
import java.util.Calendar;
import java.util.Date;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class BanglaCalendar extends MIDlet {

    /**
     * CalendarCanvas.paint reads its own monthIndex back through this field.
     */
    public CalendarCanvas canvas;
    public Display disp;


    /**
     * TranslateCalendar rewrites assets.daysInMonth[11] for each year it handles, and the canvas
     * reads daysInMonth whenever it sets a month.
     */
    public CalendarAssets assets;
    private int gregMonth;
    private int gregDay;
    private int gregYear;
    private int banglaMonth;
    /**
     * Weekday of the Bangla month's first day as Calendar.DAY_OF_WEEK numbers it (Sunday 1 to
     * Saturday 7); the canvas uses it as the grid column of day 1.
     */
    private int banglaDayOffset;
    /**
     * Gregorian year in which the shown Bangla year ends; the canvas moves it by one when paging
     * across a year.
     */
    int displayYear;
    /**
     * Shared with TranslateCalendar, which reads today's month and day from it and then sets its
     * date to the 1st of the month.
     */
    private Calendar calendar;

    /**
     * Holds the Gregorian day of the month until startApp replaces it with the Bangla day, which
     * paint compares with each drawn day number.
     */
    int todayDay;
    int currentBanglaMonth;
    /**
     * Shifted together with displayYear, so the canvas marks today only while the shown year
     * equals it.
     */
    int todayYear;
    int banglaYear; //bangla year

    private int todayMonth;


    /**
     * Both set by setCurrentdate; banglaMonthNum ends 1-based.
     */
    private int banglaMonthNum;
    private int banglaDay;
    private Date now;
    /**
     * Counts TranslateCalendar calls.
     */
    private int translateCount = 0;


    /**
     * Point of entry
     */
    public void startApp() {
        System.gc();

        disp = Display.getDisplay(this);
        // Load resources
        assets = new CalendarAssets();

        canvas = new CalendarCanvas(this);

        System.gc();

        // Initialize calendar
        calendar = Calendar.getInstance();
        now = new Date();
        calendar.setTime(now);

        // Current date information
        todayDay = calendar.get(Calendar.DATE);

        // Calendar.MONTH is zero-based, which the Calendar.JANUARY..DECEMBER comparisons in
        // setCurrentdate expect.
        todayMonth = calendar.get(Calendar.MONTH);
        todayYear = calendar.get(Calendar.YEAR);


        System.gc();


        displayYear = calendar.get(Calendar.YEAR);
        // Current Time wise display year
        System.out.println(displayYear);

        // From 14 April onward the display year moves one ahead so that it names the Gregorian
        // year in which the current Bangla year ends.
        if ((todayMonth == Calendar.APRIL && todayDay >= 14) || todayMonth > Calendar.APRIL) {
            // Example: 20 May 2012 gives displayYear 2013 and Bangla year 1419, while 13 April
            // 2012 keeps 2012 and gives 1418.
            displayYear += 1;   //next year
            todayYear += 1;
        }
        System.out.println(displayYear);

        // works out the current Bangla month, the Bangla year
        // and the weekday on which the month begins
        TranslateCalendar(displayYear);
        // Remembers today's Bangla month; paint draws the today marker only while the canvas shows
        // this month.
        currentBanglaMonth = banglaMonth;

        System.gc();

        // Get current date to mark it in the calendar
        setCurrentdate(todayMonth, todayDay);
        // setCurrentdate takes the Gregorian month and day saved before TranslateCalendar moved
        // the shared calendar to the 1st.
        todayDay = banglaDay;     //current bangla day


        // Makes the first paint move the selection onto today.
        canvas.selectionPending = true;


        // The month length and first weekday have to be set before the canvas is shown, because
        // paint lays out the grid from them.
        canvas.setMonth(banglaMonth, banglaDayOffset);
        canvas.repaint();

        // Force garbage collection
        System.gc();

        disp.setCurrent(canvas);
        System.gc();

    }



    // main function to convert a date into bangla date
    public void TranslateCalendar(int year) {

        // On the first call this is today's date; because the lines below leave DATE at 1, a later
        // call reads day 1 of the same Gregorian month.
        gregMonth = calendar.get(Calendar.MONTH);
        gregDay = calendar.get(Calendar.DATE);


        gregYear = year;

        // Example: 2013 gives 1419.
        banglaYear = year - 594;

        System.out.println("Year " + year + "Current " + todayYear + "Bangla " + banglaYear);

        // Index 11 is the month from 13 February to 14 March, which holds 29 February, so 2016
        // gets 31 days and 2013 gets 30.
        if (year % 4 == 0) {
            assets.daysInMonth[11] = 31;
        } else {
            assets.daysInMonth[11] = 30;
        }

        calendar.set(Calendar.YEAR, gregYear);
        calendar.set(Calendar.MONTH, gregMonth);
        calendar.set(Calendar.DATE, 1);
        
        
        
        
        
        // The months before January take their start date from gregYear - 1, because gregYear is
        // the year in which the Bangla year ends. For example, month 1 of display year 2013 begins
        // on 14 April 2012.
        if ((gregMonth == Calendar.APRIL && gregDay >= 14) || (gregMonth == Calendar.MAY && gregDay <= 14)) {
            // Each branch matches the Gregorian date against one Bangla month's first and last
            // dates and stores the weekday of that month's first day; 20 May with year 2013 falls
            // in month 2, whose offset is the weekday of 15 May 2012.
            banglaMonth = 1;
            banglaDayOffset = dayOfWeek(gregYear - 1, Calendar.APRIL, 14);


        } else if ((gregMonth == Calendar.MAY && gregDay >= 15) || (gregMonth == Calendar.JUNE && gregDay <= 14)) {
            banglaMonth = 2;
            banglaDayOffset = dayOfWeek(gregYear - 1, Calendar.MAY, 15);


        } else if ((gregMonth == Calendar.JUNE && gregDay >= 15) || (gregMonth == Calendar.JULY && gregDay <= 15)) {
            banglaMonth = 3;
            banglaDayOffset = dayOfWeek(gregYear - 1, Calendar.JUNE, 15);


        } else if ((gregMonth == Calendar.JULY && gregDay >= 16) || (gregMonth == Calendar.AUGUST && gregDay <= 15)) {
            banglaMonth = 4;
            banglaDayOffset = dayOfWeek(gregYear - 1, Calendar.JULY, 16);


        } else if ((gregMonth == Calendar.AUGUST && gregDay >= 16) || (gregMonth == Calendar.SEPTEMBER && gregDay <= 15)) {
            banglaMonth = 5;
            banglaDayOffset = dayOfWeek(gregYear - 1, Calendar.AUGUST, 16);


        } else if ((gregMonth == Calendar.SEPTEMBER && gregDay >= 16) || (gregMonth == Calendar.OCTOBER && gregDay <= 15)) {
            banglaMonth = 6;
            banglaDayOffset = dayOfWeek(gregYear - 1, Calendar.SEPTEMBER, 16);


        } else if ((gregMonth == Calendar.OCTOBER && gregDay >= 16) || (gregMonth == Calendar.NOVEMBER && gregDay <= 14)) {
            banglaMonth = 7;
            banglaDayOffset = dayOfWeek(gregYear - 1, Calendar.OCTOBER, 16);


        } else if ((gregMonth == Calendar.NOVEMBER && gregDay >= 15) || (gregMonth == Calendar.DECEMBER && gregDay <= 14)) {
            banglaMonth = 8;
            banglaDayOffset = dayOfWeek(gregYear - 1, Calendar.NOVEMBER, 15);


        } else if ((gregMonth == Calendar.DECEMBER && gregDay >= 15) || (gregMonth == Calendar.JANUARY && gregDay <= 13)) {
            banglaMonth = 9;
            // Month 9 spans the turn of the year, so its start, 15 December, lies in gregYear - 1
            // even when the date is in early January.
            banglaDayOffset = dayOfWeek(gregYear - 1, Calendar.DECEMBER, 15);


        } else if ((gregMonth == Calendar.JANUARY && gregDay >= 14) || (gregMonth == Calendar.FEBRUARY && gregDay <= 12)) {
            banglaMonth = 10;
            // From month 10 on, the start dates lie in gregYear itself.
            banglaDayOffset = dayOfWeek(gregYear, Calendar.JANUARY, 14);


        } else if ((gregMonth == Calendar.FEBRUARY && gregDay >= 13) || (gregMonth == Calendar.MARCH && gregDay <= 14)) {
            banglaMonth = 11;
            banglaDayOffset = dayOfWeek(gregYear, Calendar.FEBRUARY, 13);
        } else if ((gregMonth == Calendar.MARCH && gregDay >= 15) || (gregMonth == Calendar.APRIL && gregDay <= 13)) {
            banglaMonth = 12;
            banglaDayOffset = dayOfWeek(gregYear, Calendar.MARCH, 15);

        }

        translateCount++;

        System.gc();
    }


    // returns the day of week of the given date, used as the weekday on which a month begins
    public int dayOfWeek(int gregYear, int gregMonth, int day)
    {
        now = new Date();
        // getInstance starts from the current moment and only the year, month and day are
        // replaced, so DAY_OF_WEEK follows the given date, 1 for Sunday to 7 for Saturday.
        Calendar date = Calendar.getInstance();

        date.set(Calendar.YEAR, gregYear);
        date.set(Calendar.MONTH, gregMonth);
        date.set(Calendar.DAY_OF_MONTH, day);

        return date.get(Calendar.DAY_OF_WEEK);

    }

    // computes the current bangla day and month
    public void setCurrentdate(int gregMonth, int day) {


        // Each offset turns the date into a day count in which 14 April becomes day 1 after the
        // wrap below; 1 January gives 1 + 262 = 263, because 14 April to 31 December spans 262
        // days.
        if (gregMonth == Calendar.JANUARY) {
            day = day + 262;
        } else if (gregMonth == Calendar.FEBRUARY) {
            day = day + 293;
        } else if (gregMonth == Calendar.MARCH) {
            day = day + 321;
        } else if (gregMonth == Calendar.APRIL) {
            day = day + 352;
        } else if (gregMonth == Calendar.MAY) {
            day = day + 382;


        } else if (gregMonth == Calendar.JUNE) {
            day = day + 413;
        } else if (gregMonth == Calendar.JULY) {
            day = day + 443;


        } else if (gregMonth == Calendar.AUGUST) {
            day += 474;
        } else if (gregMonth == Calendar.SEPTEMBER) {
            day = day + 505;
        } else if (gregMonth == Calendar.OCTOBER)
        {
            day += 535;
        }
        else if (gregMonth == Calendar.NOVEMBER) {
            day = day + 566;
        } else day = day + 596;

        // In a 365-day year the first five months have 31 days (5 × 31 = 155) and the remaining
        // seven have 30.
        if (displayYear % 4 != 0) {
            if (day > 365) {
                // Example: 14 April gives 14 + 352 = 366, and 366 % 365 = 1; 13 April stays at
                // 365, the last day of month 12.
                day = day % 365;
            }



            if (day > 155) {
                // Example: 1 January gives 263, so 5 + 108 / 30 = 8 with remainder 18, which
                // becomes month 9, day 18 after the final increment.
                banglaMonthNum = 5 + (day - 155) / 30;
                banglaDay = (day - 155) % 30;
                // A zero remainder is the last day of the previous month: day 185 gives 6 with
                // remainder 0, corrected to month 5 and day 30, so month 6 day 30 after the
                // increment.
                if (banglaDay == 0) {
                    banglaDay = 30;
                    banglaMonthNum--;
                }
            } else {
                // Example: day 31 gives 1 with remainder 0, corrected to month 0 and day 31, so
                // month 1 day 31.
                banglaMonthNum = (day / 31);
                banglaDay = day % 31;
                if (banglaDay == 0) {
                    banglaDay = 31;
                    banglaMonthNum--;
                }
            }
        } else {
            // For a displayYear divisible by 4, dates from March on count one extra day for 29
            // February, and the count wraps at 366 instead of 365.
            if(gregMonth >= Calendar.MARCH)
            {
                day = day+1;
            }
            System.out.println("year "+displayYear + " day "+day);
            if (day > 366) {
                day = day % 366;
            }

            if (day > 155 && day <= 305) {
                banglaMonthNum = 5 + (day - 155) / 30;
                banglaDay = (day - 155) % 30;
                if (banglaDay == 0) {
                    banglaDay = 30;
                    banglaMonthNum--;
                }
            } else if (day > 336) {
                // In this year month 11 covers days 306 to 336, 31 days, which matches
                // daysInMonth[11] = 31; later days fall into the last month. Example: 15 March
                // 2016 gives 15 + 321 + 1 = 337, so month 12 day 1.
                banglaMonthNum = 11;
                banglaDay = day - 336;
            } else if (day > 305 && day <= 336) {
                // Example: 29 February 2016 gives 322, and 322 - 305 = 17, so month 11 day 17
                // after the increment.
                banglaMonthNum = 10;
                banglaDay = day - 305;
                if (banglaDay == 0) {
                    banglaDay = 31;
                    banglaMonthNum--;
                }
            } else {
                banglaMonthNum = (day / 31);
                banglaDay = day % 31;
                if (banglaDay == 0) {
                    banglaDay = 31;
                    banglaMonthNum--;
                }
            }
        }

        // Make the month number 1-based
        banglaMonthNum++;

        System.out.println("month= " + banglaMonthNum);
        System.out.println("Date= " + banglaDay);

    }



     // prints the number of days between two dates
    public void dateDifference(int gregYearX, int gregMonthX, int dayX, int gregYearY, int gregMonthY, int dayY) {
        Calendar dateX = Calendar.getInstance();
        Calendar dateY = Calendar.getInstance();

        dateX.set(Calendar.YEAR, gregYearX);
        dateX.set(Calendar.MONTH, gregMonthX);
        dateX.set(Calendar.DAY_OF_MONTH, dayX);

        dateY.set(Calendar.YEAR, gregYearY);
        dateY.set(Calendar.MONTH, gregMonthY);
        dateY.set(Calendar.DAY_OF_MONTH, dayY);

        long time1 = dateX.getTime().getTime();
        long time2 = dateY.getTime().getTime();

        long diff = time2 - time1;

        // Both Calendars start from the same current moment and only their dates are replaced, so
        // the millisecond difference divided by 86,400,000 gives whole days, truncated toward
        // zero.
        long days = (diff / (24 * 60 * 60 * 1000));
        System.out.println("Difference" + (days));
    }


    public void pauseApp() {
    }

    public void destroyApp(boolean unconditional) {
        // The canvas calls this with true when the back key is pressed while nothing is open on
        // screen.
        notifyDestroyed();
    }
}
