/*
 * The first test starts the Phone with a device file passed as host arguments and samples pixels
 * five in from three corners. The second calls CalendarAssets.isNokiaModel directly with platform
 * name strings.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Job 7: on a listed Nokia model with a landscape screen the soft-key icons stand at the right edge. */
public class LandscapeTest {

    @Test
    public void softKeyIconsStandAtTheRightEdgeOfALandscapeNokia() {
        Phone phone = new Phone("-d", "devices/nokia-landscape.xml");
        int width = phone.canvas.getWidth(), height = phone.canvas.getHeight();
        assertTrue(width > height);
        int[] screen = phone.screen();
        // Colours are 0xRRGGBB with alpha masked off by screen(); the bottom-left must stay white,
        // so no icon sits there.
        assertEquals(Phone.EXIT, phone.pixel(screen, width - 5, 5));
        assertEquals(Phone.MENU, phone.pixel(screen, width - 5, height - 5));
        assertEquals(0xFFFFFF, phone.pixel(screen, 5, height - 5));
    }

    @Test
    public void isNokiaModelMatchesTheListedModelsByPrefix() {
        assertTrue(CalendarAssets.isNokiaModel("NokiaE75"));
        assertTrue(CalendarAssets.isNokiaModel("NokiaN95-3/20.0.015"));
        assertTrue(CalendarAssets.isNokiaModel("Nokia6790"));
        // NokiaN73 is not listed, and "Nokia E75" has a space, so neither prefix matches.
        assertFalse(CalendarAssets.isNokiaModel("NokiaN73"));
        assertFalse(CalendarAssets.isNokiaModel("Nokia E75"));
        assertFalse(CalendarAssets.isNokiaModel("MicroEmulator-2.0"));
    }
}
