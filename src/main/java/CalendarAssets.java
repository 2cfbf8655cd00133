/*
 * Loads every calendar bitmap from the application's resources once, in the constructor, into
 * public arrays and fields that other code reads by index, and keeps a table of month lengths
 * beside them. A static check matches a platform string against a fixed list of model codes. A
 * second static method paints an information banner and a soft-key bar along the bottom of a
 * Graphics surface, reading its text from the controller's application properties.
 */
import java.io.IOException;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class CalendarAssets {
    //PUBLIC List
    public Font defaultFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    /**
     * Each array is indexed by the number it shows: dayImages 1-31, weekDayImages 1-7, monthImages
     * 1-12 with 0 holding the shade image, yearImages 0-2; every other slot is left null by the
     * constructor.
     */
    public Image[] dayImages, weekDayImages, monthImages, yearImages;
    public Image selectPointerImage, defaultPointerImage;
    /**
     * Index 0 is a placeholder so month numbers 1-12 index directly; months 1-5 have 31 days and
     * 6-12 have 30, giving 5*31 + 7*30 = 365.
     */
    public int[] daysInMonth;
    public Image backImage, exitImage, aboutImage, menuImage, helpImage; //menuImages
    public Image aboutDetailsImage, selectImage;

    public CalendarAssets() {
        daysInMonth = new int[]{0, 31, 31, 31, 31, 31, 30, 30, 30, 30, 30, 30, 30};

        dayImages = new Image[32];
        weekDayImages = new Image[8];
        monthImages = new Image[14];
        yearImages = new Image[4];
        // All loads share one try, so if a resource is missing, createImage throws IOException and
        // that image and every one after it in this block stay null; callers must tolerate null
        // fields.
        try {
            weekDayImages[1] = Image.createImage("/Icons/Robi.png");
            weekDayImages[2] = Image.createImage("/Icons/Some.png");
            weekDayImages[3] = Image.createImage("/Icons/Mongole.png");
            weekDayImages[4] = Image.createImage("/Icons/Budh.png");
            weekDayImages[5] = Image.createImage("/Icons/Brihospoti.png");
            weekDayImages[6] = Image.createImage("/Icons/Sukro.png");
            weekDayImages[7] = Image.createImage("/Icons/Soni.png");
            dayImages[1] = Image.createImage("/Icons/1.png");
            dayImages[2] = Image.createImage("/Icons/2.png");
            dayImages[3] = Image.createImage("/Icons/3.png");
            dayImages[4] = Image.createImage("/Icons/4.png");
            dayImages[5] = Image.createImage("/Icons/5.png");
            dayImages[6] = Image.createImage("/Icons/6.png");
            dayImages[7] = Image.createImage("/Icons/7.png");
            dayImages[8] = Image.createImage("/Icons/8.png");
            dayImages[9] = Image.createImage("/Icons/9.png");
            dayImages[10] = Image.createImage("/Icons/10.png");
            dayImages[11] = Image.createImage("/Icons/11.png");
            dayImages[12] = Image.createImage("/Icons/12.png");
            dayImages[13] = Image.createImage("/Icons/13.png");
            dayImages[14] = Image.createImage("/Icons/14.png");
            dayImages[15] = Image.createImage("/Icons/15.png");
            dayImages[16] = Image.createImage("/Icons/16.png");
            dayImages[17] = Image.createImage("/Icons/17.png");
            dayImages[18] = Image.createImage("/Icons/18.png");
            dayImages[19] = Image.createImage("/Icons/19.png");
            dayImages[20] = Image.createImage("/Icons/20.png");
            dayImages[21] = Image.createImage("/Icons/21.png");
            dayImages[22] = Image.createImage("/Icons/22.png");
            dayImages[23] = Image.createImage("/Icons/23.png");
            dayImages[24] = Image.createImage("/Icons/24.png");
            dayImages[25] = Image.createImage("/Icons/25.png");
            dayImages[26] = Image.createImage("/Icons/26.png");
            dayImages[27] = Image.createImage("/Icons/27.png");
            dayImages[28] = Image.createImage("/Icons/28.png");
            dayImages[29] = Image.createImage("/Icons/29.png");
            dayImages[30] = Image.createImage("/Icons/30.png");
            dayImages[31] = Image.createImage("/Icons/31.png");
            selectPointerImage = Image.createImage("/Icons/selectPointer.png");
            defaultPointerImage = Image.createImage("/Icons/defaultPointer.png");
            monthImages[0] = Image.createImage("/Icons/MonthShade.png");
            monthImages[1] = Image.createImage("/Icons/M1.png");
            monthImages[2] = Image.createImage("/Icons/M2.png");
            monthImages[3] = Image.createImage("/Icons/M3.png");
            monthImages[4] = Image.createImage("/Icons/M4.png");
            monthImages[5] = Image.createImage("/Icons/M5.png");
            monthImages[6] = Image.createImage("/Icons/M6.png");
            monthImages[7] = Image.createImage("/Icons/M7.png");
            monthImages[8] = Image.createImage("/Icons/M8.png");
            monthImages[9] = Image.createImage("/Icons/M9.png");
            monthImages[10] = Image.createImage("/Icons/M10.png");
            monthImages[11] = Image.createImage("/Icons/M11.png");
            monthImages[12] = Image.createImage("/Icons/M12.png");
            yearImages[0] = Image.createImage("/Icons/Y1.png");
            yearImages[1] = Image.createImage("/Icons/Y2.png");
            yearImages[2] = Image.createImage("/Icons/Y3.png");
            backImage = Image.createImage("/Icons/BackImage.png");
            exitImage = Image.createImage("/Icons/exit.png");
            aboutImage = Image.createImage("/Icons/about.png");
            menuImage = Image.createImage("/Icons/menu.png");
            helpImage = Image.createImage("/Icons/help.png");
            aboutDetailsImage = Image.createImage("/Icons/aboutDetails.png");
            selectImage = Image.createImage("/Icons/select.png");

            /**                           Common BItmap assets - LOADING DONE                            */
            System.gc();
        } catch (IOException ex) {
            System.out.println(ex);
        }
    }

    /**
     * A model counts only if the string begins with "Nokia" followed directly by one of the codes.
     */
    public static boolean isNokiaModel(String platform) { //Determines whether the platform specified names one of the listed Nokia models
        // Each code is matched as a prefix after "Nokia" with no separator, so "NokiaN95-3" also
        // matches; a null platform throws NullPointerException.
        String[] codes = {"E66","N82","N95","5730","6210","6710","6720","E52","E55","E75","N79","N85","N86","N96","6760","6790","6790"};
        // Returns on the first matching code; with no match after the whole list, the result is
        // false.
        for(int i=0; i<codes.length; i++) {
            if( platform.startsWith("Nokia"+codes[i]) ) return true;
        }
        return false;
    }

    //Application Information Banner
    public static void drawAppInfoBanner(Graphics g, String leftButton, String rightButton, int height, int width, Font font, BanglaCalendar controller) {
        try {           
            // The logo is loaded again on each call; if it is missing, the IOException skips all
            // drawing below.
            Image mccImage = Image.createImage("/Icons/mcc.png");
            String info[];
            // Each line is indented with two spaces; a property the controller does not define is
            // concatenated as the text "null".
            info = new String[]{
                "  " + controller.getAppProperty("MIDlet-Name") + " v" + controller.getAppProperty("MIDlet-Version"),
                "  (C)" + controller.getAppProperty("MIDlet-Vendor"),
                "  " + controller.getAppProperty("MIDlet-Info-URL")
            };
            // With three lines and a 14-pixel font, tHeight is 42, so the panel top is height - 25
            // - 42 - 28 = height - 95.
            int tHeight = info.length * font.getHeight();
            
            g.setColor(0xf58020);
            // The height argument simplifies to 25 + tHeight + 2 * fontHeight, so the rounded
            // panel runs from its top past the bottom edge and the bar drawn next covers its lower
            // part.
            g.fillRoundRect(10, height - 25 - tHeight - (font.getHeight()<<1) , width - 20, height - (height - 25 - tHeight - (font.getHeight()<<1)),12,12);
            g.setColor(0xfecc0c);
            // The 22-pixel bar at the bottom holds the soft-key labels drawn at the end.
            g.fillRect(0, height - 22, width, 22);
            /*--------------Application's Info------------*/
            g.setFont(font);
            g.setColor(255, 255, 255);
            // The panel height minus the 22-pixel bar, halved: 95 - 22 = 73, halved to 36 in the
            // example, so the logo's vertical centre sits in the middle of the visible part of the
            // panel.
            int midPoint = (height-(height - 25 - tHeight - (font.getHeight()<<1)) - 22)/2;
            // The horizontal offset scales with screen width: for width 240 it is 240/14 + 15 =
            // 32.
            g.drawImage(mccImage, (width/14)+15, height - 25 - tHeight - (font.getHeight()<<1)+midPoint, Graphics.LEFT | Graphics.VCENTER);
            for (int i = 0; i < info.length; i++) {
                // Line i starts one font height below the panel top plus i font heights; in the
                // example the lines fall at height - 81, - 67 and - 53, ending above the bar at
                // height - 22.
                g.drawString(info[i], (width/14)+15+mccImage.getWidth()+10,  height - 25 - tHeight - font.getHeight() + (i * font.getHeight()), Graphics.LEFT | Graphics.TOP);
            }
            // The soft-key labels are anchored to the bottom corners of the bar.
            g.drawString(leftButton, 10, height -  5, Graphics.BOTTOM | Graphics.LEFT);
            // Anchoring by the right edge keeps the label 10 pixels from the right edge whatever
            // its width.
            g.drawString(rightButton, width - 10, height-5, Graphics.BOTTOM | Graphics.RIGHT);
            /*----------------- Application Info Ends ---------------------*/
            
        } catch (IOException ex) {
            // On failure the error is only printed, and nothing is drawn.
            System.out.println(ex);
        }
    }
}
