import java.lang.reflect.Field;
import java.util.Calendar;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts BanglaCalendar in MicroEmulator headless, inside this JVM, and drives its canvas the
 * way the device does: key codes sent to the canvas, the screen painted into an Image.
 */
final class Phone {
    // Device key codes of MicroEmulator's default device
    static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, LEFT_SOFT = -6, RIGHT_SOFT = -7;
    // Colours of the placeholder images
    static final int TODAY_POINTER = 0xCC3333, EXIT = 0x660066, MENU = 0x006666;
    static final int HELP = 0x000099, ABOUT = 0x009900, HELP_DETAILS = 0x999999, ABOUT_BANNER = 0xF58020;

    final BanglaCalendar app;
    final CalendarCanvas canvas;

    Phone(String... hostArgs) {
        // Host arguments such as "-d" go first, then the five fixed ones.
        String[] args = new String[hostArgs.length + 5];
        System.arraycopy(hostArgs, 0, args, 0, hostArgs.length);
        // With the system class loader the MIDlet shares this test's classes, so the casts to
        // BanglaCalendar and CalendarCanvas hold.
        System.arraycopy(new String[]{"--appclassloader", "system", "BanglaCalendar",
                "--propertiesjad", "target/classes/META-INF/MANIFEST.MF"}, 0, args, hostArgs.length, 5);
        Headless.main(args);
        app = (BanglaCalendar) MIDletBridge.getCurrentMIDlet();
        // the display shows the canvas once the host's event thread has handled setCurrent
        for (int wait = 0; wait < 100 && Display.getDisplay(app).getCurrent() == null; wait++) {
            sleep();
        }
        canvas = (CalendarCanvas) Display.getDisplay(app).getCurrent();
        canvas.serviceRepaints();
    }

    static void sleep() {
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            // An interrupt fails the test instead of being swallowed.
            throw new AssertionError(e);
        }
    }

    /** Presses each key in turn and waits until the host has repainted. */
    void press(int... keys) {
        for (int key : keys) {
            canvas.keyPressed(key);
            canvas.serviceRepaints();
        }
    }

    /** The screen as the canvas paints it now, as 0xRRGGBB values. */
    int[] screen() {
        Image image = Image.createImage(canvas.getWidth(), canvas.getHeight());
        // Painted into an off-screen image, so the result does not depend on the host's own
        // screen.
        canvas.paint(image.getGraphics());
        int[] rgb = new int[canvas.getWidth() * canvas.getHeight()];
        image.getRGB(rgb, 0, canvas.getWidth(), 0, 0, canvas.getWidth(), canvas.getHeight());
        for (int i = 0; i < rgb.length; i++) {
            // Drops alpha so pixels compare equal to plain 0xRRGGBB constants.
            rgb[i] &= 0xFFFFFF;
        }
        return rgb;
    }

    int pixel(int[] screen, int x, int y) {
        // Pixels are row-major, one row of canvas width per y.
        return screen[y * canvas.getWidth() + x];
    }

    boolean shows(int[] screen, int colour) {
        for (int i = 0; i < screen.length; i++) {
            if (screen[i] == colour) {
                return true;
            }
        }
        return false;
    }

    /** A private field of the canvas, where the screen cannot show it. */
    Object state(String name) {
        return field(canvas, name);
    }

    static Object field(Object owner, String name) {
        try {
            // getDeclaredField finds only fields declared on the object's own class, not inherited
            // ones.
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    int[][] grid() {
        return (int[][]) state("dayGrid");
    }

    /** The date in the selected cell. */
    int selectedDay() {
        // The grid is indexed [row][column], both from 1.
        return grid()[(Integer) state("selectedRow")][(Integer) state("selectedColumn")];
    }

    /** Gregorian start of a Bangla month, from the calendar's own month starts. */
    static Calendar monthStart(int banglaYear, int month) {
        // Each entry is {zero-based Gregorian month, day}. For example, {3, 14} is 14 April.
        int[][] starts = {{3, 14}, {4, 15}, {5, 15}, {6, 16}, {7, 16}, {8, 16}, {9, 16}, {10, 15}, {11, 15}, {0, 14}, {1, 13}, {2, 15}};
        // Months 10 to 12 start in the next Gregorian year. Month 1 of 1419 is 14 April 2012.
        // Month 10 of 1419 falls in 2013.
        return date(banglaYear + 593 + (month >= 10 ? 1 : 0), starts[month - 1][0], starts[month - 1][1]);
    }

    static Calendar date(int year, int month, int day) {
        Calendar date = Calendar.getInstance();
        // clear drops the time of day, so every date is midnight.
        date.clear();
        date.set(year, month, day);
        return date;
    }

    static int days(Calendar from, Calendar to) {
        // Rounds because a daylight-saving change can make a day 23 or 25 hours long.
        return (int) Math.round((to.getTimeInMillis() - from.getTimeInMillis()) / 86400000.0);
    }

    static int daysIn(int banglaYear, int month) {
        // month / 12 adds a year only after month 12, so (1420, 12) runs to the start of (1421,
        // 1).
        return days(monthStart(banglaYear, month), monthStart(banglaYear + month / 12, month % 12 + 1));
    }

    /** The real Bangla date {year, month, day} of a day from Boishakh 1419 on. */
    static int[] banglaDate(Calendar date) {
        int year = 1419, month = 1;
        // Steps month by month until the next month starts after the date. For example, 14 April
        // 2012 gives {1419, 1, 1}.
        while (!monthStart(year + month / 12, month % 12 + 1).after(date)) {
            year += month / 12;
            month = month % 12 + 1;
        }
        return new int[]{year, month, 1 + days(monthStart(year, month), date)};
    }
}
