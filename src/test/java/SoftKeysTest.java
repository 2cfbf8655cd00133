/*
 * The first test steps through the menu with soft keys, FIRE and arrows, telling each screen apart
 * by whether the colours of the placeholder images appear anywhere in the painted screen. The
 * second checks that right soft on the calendar hands control to MicroEmulator's Launcher.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.launcher.Launcher;

/** Jobs 5 and 6: the menu with Help and About, and exit back to the host's launcher. */
public class SoftKeysTest {

    @Test
    public void menuOpensHelpAndAboutAndRightSoftClosesThem() {
        Phone phone = new Phone();
        phone.press(Phone.LEFT_SOFT);
        int[] menu = phone.screen();
        assertTrue(phone.shows(menu, Phone.HELP) && phone.shows(menu, Phone.ABOUT));
        // FIRE opens the first entry, Help, whose details colour must then show.
        phone.press(Phone.FIRE);
        assertTrue(phone.shows(phone.screen(), Phone.HELP_DETAILS));
        phone.press(Phone.RIGHT_SOFT);
        assertFalse(phone.shows(phone.screen(), Phone.HELP_DETAILS));

        // LEFT_SOFT reopens the menu, DOWN moves to the second entry, and FIRE opens About.
        phone.press(Phone.LEFT_SOFT, Phone.DOWN, Phone.FIRE);
        int[] about = phone.screen();
        assertTrue(phone.shows(about, Phone.ABOUT_BANNER));
        assertFalse(phone.shows(about, Phone.HELP_DETAILS));
        // These values come from the manifest that Phone passes to the host as its JAD properties.
        assertEquals("BanglaCalendar", phone.app.getAppProperty("MIDlet-Name"));
        assertEquals("1.0.0", phone.app.getAppProperty("MIDlet-Version"));
        assertEquals("BanglaCalendar", phone.app.getAppProperty("MIDlet-Vendor"));
        phone.press(Phone.RIGHT_SOFT);
        int[] calendar = phone.screen();
        assertFalse(phone.shows(calendar, Phone.ABOUT_BANNER));
        // The MENU icon is drawn only on the calendar, so its presence shows About has closed.
        assertTrue(phone.shows(calendar, Phone.MENU));

        // up picks Help again, and left soft opens the pick as fire does
        phone.press(Phone.LEFT_SOFT, Phone.DOWN, Phone.UP, Phone.LEFT_SOFT);
        assertTrue(phone.shows(phone.screen(), Phone.HELP_DETAILS));
    }

    @Test
    public void rightSoftOnTheCalendarExitsToTheLauncher() {
        Phone phone = new Phone();
        phone.canvas.keyPressed(Phone.RIGHT_SOFT);
        assertTrue(MIDletBridge.getCurrentMIDlet() instanceof Launcher);
    }
}
