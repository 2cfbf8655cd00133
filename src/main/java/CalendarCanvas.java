/*
 * Draws one Bangla month as a grid of day images and lets the keypad move a selection cursor and
 * open a two-item menu. setMonth loads a month's length and first weekday and clears dayGrid.
 * paint then lays the days into five rows of seven, wraps days that do not fit back into the first
 * row, records each day in dayGrid, marks today from the MIDlet's fields and leaves endColumn at
 * the position of the last day. keyPressed moves the selection through dayGrid with
 * adjustSelection. When the selection leaves the first or fifth row, keyPressed pages to the
 * previous or next month, using endColumn from the last paint and prevMonthColumn and lastColumn
 * from the last setMonth. To change year it calls BanglaCalendar.TranslateCalendar. Each key press
 * ends with a repaint.
 */
import java.util.Calendar;
import java.util.Date;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public final class CalendarCanvas extends Canvas {
    // Device Keys
    private static int keyUp = -1;
    /**
     * Raw key codes compared directly with keyPressed's argument.
     */
    private static int keyDown = -2;
    private static int keyLeft = -3;
    private static int keyRight = -4;
    private static int keySelect = -5;
    private static int keyMenu = -6;
    private static int keyBack = -7;

    // Graphic elements
    private BanglaCalendar app;

    // Calendar information
    private Date now;
    /**
     * With helpShown it picks which overlay paint draws; while it is set, arrow keys and paging
     * are ignored.
     */
    private boolean infoShown = false;
    private int firstWeekDay = Calendar.SUNDAY;
    private int daysInMonth = 30;
    /**
     * The shown month, 1 to 12; keyPressed sets it to 0 or 13 for a moment when paging across a
     * year.
     */
    private int monthIndex = 0;

    /**
     * Written by every paint; keyPressed reads it to place the next month's day 1.
     */
    private int endColumn;
    /**
     * Set by setMonth to the first-weekday column of the month before the shown one.
     */
    private int prevMonthColumn;

    // When set, the next paint moves the selection onto today's date
    boolean selectionPending = true;

    // Selected date information
    private int selectedColumn = 5;
    /**
     * The selection is 1-based: rows 1 to 5 and columns 1 to 7.
     */
    private int selectedRow = 1;
    /**
     * Sized 6 × 8 so that 1-based row and column indices fit; row 0 and column 0 stay 0, and a 0
     * entry marks an empty cell.
     */
    private int[][] dayGrid = null;

    /**
     * The shown month's first weekday, with 1 replaced by 7; set by setMonth.
     */
    private int lastColumn;
    /**
     * 0 is the help entry and 1 the about entry.
     */
    private int menuItem = 0;
    private boolean menuOpen = false;
    private boolean helpShown = false;

    // ///////////////////////////////////////////////////////////////////
//                          Entry initialization
// ///////////////////////////////////////////////////////////////////
    public CalendarCanvas(BanglaCalendar app) {
        this.app = app;
        // Full-screen mode hides the soft-key labels, so paint draws its own exit, menu and select
        // icons.
        setFullScreenMode(true);

        // Current time information

        now = new Date();

        // Create data table
        System.gc();

        dayGrid = new int[6][8];
        for (int r = 0; r <= 5; r++) {
            for (int c = 0; c <= 7; c++) {
                dayGrid[r][c] = 0;
            }
        }

    }

    // ///////////////////////////////////////////////////////////////////
    //                                  Screen paint section
    // ///////////////////////////////////////////////////////////////////

    /**
     * @param g Screen handle
     */

    protected final void paint(Graphics g) {
        // Reset so that endColumn stays 0 unless one of the layout loops below ends early.
        endColumn = 0;

        // Fetch canvas dimensions
        int width = getWidth();
        int height = getHeight();

        // Example: height 320 gives 58 - 29 - 5 = 24.
        int yoffsetImage = (height * 2) / 11 - height / 11 - 5;

        // Calendar display data
        int tableHeight = app.assets.weekDayImages[1].getHeight() * 6;
        // The cell size comes from the weekday header image: seven columns, with the header row
        // and five day rows.
        int tableWidth = app.assets.weekDayImages[1].getWidth() * 7;
        // Centred vertically, then moved down by a quarter of the month header image's height.
        int tableY = (height / 2 - tableHeight / 2)+app.assets.monthImages[0].getHeight()/4;
        int tableX = width / 2 - tableWidth / 2;

        // Drawing order matters: background, month header, month name and year image (indexed
        // banglaYear - 1419, so 1419 is index 0), then weekday headers. Pointers are drawn before
        // each day image so the numeral sits on top of them.
        g.setColor(255, 255, 255);
        // Draw white background
        g.fillRect(0, 0, width, height);


        // Display application icon
        g.drawImage(app.assets.backImage, 0,0, Graphics.TOP | Graphics.LEFT);

        // Display month header
        g.drawImage(app.assets.monthImages[0], this.getWidth()-app.assets.monthImages[0].getWidth()+30,yoffsetImage, Graphics.TOP | Graphics.LEFT);

        // Display different month images
        g.drawImage(app.assets.monthImages[app.canvas.monthIndex], this.getWidth()-app.assets.monthImages[0].getWidth()/2, yoffsetImage+app.assets.monthImages[app.canvas.monthIndex].getHeight()/2-2 , Graphics.TOP | Graphics.HCENTER);

        // Display year
        g.drawImage(app.assets.yearImages[app.banglaYear-1419], this.getWidth()-38, yoffsetImage+app.assets.monthImages[app.canvas.monthIndex].getHeight()+5, Graphics.TOP | Graphics.RIGHT);

        // Display week day headers
        for (int counter = 1; counter <= 7; counter++) {
            g.drawImage(
                    app.assets.weekDayImages[counter],
                    tableX + ((counter - 1) * app.assets.weekDayImages[counter]
                            .getWidth()), tableY, Graphics.TOP | Graphics.LEFT);
        }

        // Row offset of actual calendar
        int row_offset = tableY + app.assets.weekDayImages[1].getHeight();

        // Mark selected day (used for keypad function)
        if (!this.selectionPending) {
            // Skipped while selectionPending is set, because the day loop then places the
            // selection on today.
            g.drawImage(app.assets.selectPointerImage, tableX
                            + ((this.selectedColumn - 1) * app.assets.selectPointerImage
                            .getWidth()),
                            row_offset
                            + ((this.selectedRow - 1) * app.assets.selectPointerImage
                            .getHeight()), Graphics.TOP | Graphics.LEFT);
        }

        // Dynamic object to use in the loop
        int day = 1;
        // Row 1 starts at the first weekday column, 1 for Sunday to 7 for Saturday.
        int startColumn = this.firstWeekDay;
        for (int row = 1; row <= 5; row++) {
            for (int col = startColumn; col <= 7; col++) {
                // Boundary check
                if (day > this.daysInMonth) {
                    // Example: first weekday 1 and 30 days put days 29 and 30 in columns 1 and 2
                    // of row 5, and day 31 stops the loop at column 3, so endColumn is 2. When the
                    // last day fills column 7 of row 5, no break happens and endColumn stays 0.
                    this.endColumn = col - 1;
                    break;
                }

                //locating current day pointer
                if ((day == app.todayDay)
                        && (this.monthIndex == app.currentBanglaMonth)
                        && (app.displayYear == app.todayYear)) {
                    // Today is marked only while the shown month and year match today's Bangla
                    // month and year.
                    g.drawImage(
                            app.assets.defaultPointerImage,
                            tableX + ((col - 1) * app.assets.dayImages[day].getWidth()),
                            row_offset + ((row - 1) * app.assets.dayImages[day].getHeight()),
                            Graphics.TOP | Graphics.LEFT);
                }

                //highlights current day if enabled
                if ((day == app.todayDay)
                        && (this.monthIndex == app.currentBanglaMonth)
                        && (app.displayYear == app.todayYear)
                        && (this.selectionPending == true)) {
                    // Only the first paint after selectionPending is set moves the selection to
                    // today; clearing the flag keeps the user's selection on later paints.
                    this.selectedRow = row;
                    this.selectedColumn = col;

                    this.selectionPending = false;

                    g.drawImage(
                            app.assets.selectPointerImage,
                            tableX + ((col - 1) * app.assets.dayImages[day].getWidth()),
                            row_offset + ((row - 1) * app.assets.dayImages[day].getHeight()),
                            Graphics.TOP | Graphics.LEFT);
                }

                // Recorded so that adjustSelection can tell filled cells from empty ones.
                dayGrid[row][col] = day;

                // Draw date(bangla)
                g.drawImage(app.assets.dayImages[day], tableX
                                + ((col - 1) * app.assets.dayImages[day].getWidth()),
                                row_offset
                                + ((row - 1) * app.assets.dayImages[day].getHeight()),
                                Graphics.TOP | Graphics.LEFT);
                day++;
            }
            // Every row after the first starts at column 1.
            startColumn = 1;
        }
        // Wrap days that do not fit into five rows back into the first row
        int daysInFiveRows = 8 - this.firstWeekDay + 28;
        // Example: first weekday 7 gives 8 - 7 + 28 = 29 places, so a 31-day month has 2 overflow
        // days.
        int overflowDays = this.daysInMonth - daysInFiveRows;
        if (overflowDays > 0) {
            // The loop runs up to overflowDays inclusive, but the day check ends it after the last
            // date.
            for (int i = 0; i <= overflowDays; i++) {
                // Boundary check
                if (day > this.daysInMonth) {
                    // The loop stops at i == overflowDays, so endColumn becomes the column of the
                    // last wrapped day; in the example above, days 30 and 31 take columns 1 and 2
                    // and endColumn is 2.
                    this.endColumn = i;
                    break;
                }
                
                // Wrapped days go into row 1 of dayGrid and are drawn at row_offset, the first day
                // row.
                this.dayGrid[1][i + 1] = day;

                if ((day == app.todayDay)
                        && (this.monthIndex == app.currentBanglaMonth)
                        && (app.displayYear == app.todayYear)) {
                    g.drawImage(
                            app.assets.defaultPointerImage,
                            tableX + (i * app.assets.dayImages[day].getWidth()),
                            row_offset,
                            Graphics.TOP | Graphics.LEFT);
                }

                if ((day == app.todayDay)
                        && (this.monthIndex == app.currentBanglaMonth)
                        && (app.displayYear == app.todayYear)
                        && (this.selectionPending == true)) {
                    this.selectedRow = 1;
                    this.selectedColumn = i + 1;

                    this.selectionPending = false;

                    g.drawImage(
                            app.assets.selectPointerImage,
                            tableX + (i * app.assets.dayImages[day].getWidth()),
                            row_offset, Graphics.TOP | Graphics.LEFT);
                }

                // Draw date
                g.drawImage(app.assets.dayImages[day], tableX
                                + (i * app.assets.dayImages[day].getWidth()),
                                row_offset, Graphics.TOP | Graphics.LEFT);
                day++;
            }
        }
        // Display about text (if About/Help menu selected)
        if (this.infoShown && this.helpShown == false) {
            CalendarAssets.drawAppInfoBanner(
                    g,
                    " ",
                    " ",
                    height, width, app.assets.defaultFont, app);
        } else if (this.infoShown && this.helpShown == true) {
            // Menu bar
            g.setColor(140, 173, 38);
            // The help panel is sized to the details image plus 25 px and sits above the 22 px bar
            // drawn next.
            g.fillRoundRect(10, getHeight() - 25 - app.assets.aboutDetailsImage.getHeight()-15, getWidth() - 20,
                    25 + app.assets.aboutDetailsImage.getHeight(), 12, 12);
            g.drawImage(
                    app.assets.aboutDetailsImage,
                    this.getWidth() / 2,
                    this.getHeight() - 32,
                    Graphics.HCENTER | Graphics.BOTTOM);
            g.setColor(140, 173, 38);
            g.fillRect(0, getHeight() - 22, getWidth(), 22);
        }

        // Display application icons
        String platform = System.getProperty("microedition.platform");
        // When CalendarAssets.isNokiaModel accepts the platform, the screen is landscape and the
        // menu is closed, the exit icon goes top right and the menu icon bottom right; otherwise
        // exit is bottom right and menu bottom left. The menu icon is hidden while an overlay is
        // shown.
        if (CalendarAssets.isNokiaModel(platform)
                && this.getHeight() < this.getWidth() && !menuOpen) {
            g.drawImage(app.assets.exitImage, width - 4, +4, Graphics.TOP
                    | Graphics.RIGHT);
            // Menu
            if (!this.infoShown) {
                g.drawImage(app.assets.menuImage, width - 4, height - 4,
                        Graphics.BOTTOM | Graphics.RIGHT);
            }
        } else {
            g.drawImage(app.assets.exitImage, width - 4, height - 4,
                    Graphics.BOTTOM | Graphics.RIGHT);
            if (!this.infoShown) {
                g.drawImage(app.assets.menuImage, 4, height - 4,
                        Graphics.BOTTOM | Graphics.LEFT);
            }
        }

        // Force garbage collection
        System.gc();

        // The menu is drawn last so that it covers the grid.
        if (menuOpen) {
            // Menu bar
            g.setColor(140, 173, 38);
            // The panel's top is 25 px plus five font heights above the bottom, and it reaches the
            // bottom edge.
            g.fillRoundRect(10, getHeight() - 25 - app.assets.defaultFont.getHeight() * 3 - (app.assets.defaultFont.getHeight() * 2), getWidth() - 20,
                    getHeight() - (getHeight() - 25 - app.assets.defaultFont.getHeight() * 3 - (app.assets.defaultFont.getHeight() * 2)), 12, 12);
            g.setColor(254, 204, 12);

            // The yellow bar starts 2 px above the chosen entry's image and is 4 px taller than
            // it.
            if (menuItem == 0) {
                g.fillRect(20, getHeight() - 25 - app.assets.defaultFont.getHeight() * 2 - (app.assets.defaultFont.getHeight() * 2) - 2, getWidth() - 40, app.assets.helpImage.getHeight() + 4);
            } else if (menuItem == 1) {
                g.fillRect(20, getHeight() - 25 - (app.assets.defaultFont.getHeight() * 2) - 2, getWidth() - 40, app.assets.helpImage.getHeight() + 4);
            }
            // Help is the upper entry (menuItem 0) and about the lower one, two font heights
            // apart.
            g.drawImage(app.assets.helpImage, this.getWidth() / 2, this.getHeight() - 25 - (app.assets.defaultFont.getHeight() * 2) - (app.assets.defaultFont.getHeight() * 2), Graphics.TOP | Graphics.HCENTER);
            g.drawImage(app.assets.aboutImage, this.getWidth() / 2, this.getHeight() - 25 - (app.assets.defaultFont.getHeight() * 2), Graphics.TOP | Graphics.HCENTER);

            g.setColor(140, 173, 38);
            g.fillRect(0, getHeight() - 22, getWidth(), 22);
            platform = System.getProperty("microedition.platform");
            // While the menu is open the select icon takes the menu icon's place.
            if (CalendarAssets.isNokiaModel(platform) && this.getHeight() < this.getWidth()) {
                g.drawImage(app.assets.selectImage, getWidth() - 4, getHeight() - 4,
                        Graphics.BOTTOM | Graphics.RIGHT);
                g.drawImage(app.assets.exitImage, getWidth() - 4, 4, Graphics.TOP
                        | Graphics.RIGHT);
            } else {
                g.drawImage(app.assets.selectImage, 4, getHeight() - 4, Graphics.BOTTOM
                        | Graphics.LEFT);
                g.drawImage(app.assets.exitImage, getWidth() - 4, getHeight() - 4,
                        Graphics.BOTTOM | Graphics.RIGHT);
            }
        }
    }

// ///////////////////////////////////////////////////////////////////
//                          Input (keypad) Section
// ///////////////////////////////////////////////////////////////////

    private void adjustSelection(int action) {
        // Moves the selection off an empty cell after a key move: action 0 follows an up or down
        // move and action 1 a left or right move; only rows 1 and 5 are checked.
        if (action == 0) {
            if (selectedRow == 5 && dayGrid[selectedRow][this.selectedColumn] == 0) {
                // No break, so the selection ends on the last filled column of row 5.
                for (int i = 1; i <= 7; i++) {
                    if (dayGrid[selectedRow][i] != 0) {
                        this.selectedColumn = i;
                    }
                }
            }else if (selectedRow == 1 && dayGrid[selectedRow][this.selectedColumn] == 0 && this.selectedColumn < 4) {
                // No break: the last filled column among 1 to 3, where wrapped days sit at the
                // start of row 1.
                for (int i = 1; i < 4; i++) {
                    if (dayGrid[selectedRow][i] != 0) {
                        this.selectedColumn = i;
                    }
                }
            } else if (selectedRow == 1 && dayGrid[selectedRow][this.selectedColumn] == 0 && this.selectedColumn >= 4) {
                // The first filled column from 4 on.
                for (int i = 4; i <= 7; i++) {
                    if (dayGrid[selectedRow][i] != 0) {
                        this.selectedColumn = i;
                        break;
                    }
                }
            }
            // Fallback when row 1 still lands on an empty cell: the first filled column.
            if (selectedRow == 1 && dayGrid[selectedRow][selectedColumn] == 0) {
                for (int i = 1; i <= 7; i++) {
                    if (dayGrid[selectedRow][i] != 0) {
                        this.selectedColumn = i;
                        break;
                    }
                }
            }
        } else if (action == 1) {
            if (selectedRow == 1 && dayGrid[selectedRow][selectedColumn] == 0 && this.selectedColumn < 4) {
                // Searches right for the first filled cell; for example, with day 1 in column 3
                // and no wrapped days, moving left onto column 2 returns to column 3.
                for (int i = this.selectedColumn; i <= 7; i++) {
                    if (dayGrid[selectedRow][i] != 0) {
                        this.selectedColumn = i;
                        break;
                    }
                }
            } else if (selectedRow == 1 && dayGrid[selectedRow][this.selectedColumn] == 0 && this.selectedColumn >= 4) {
                // Searches left for the nearest filled cell.
                for (int i = this.selectedColumn; i > 0; i--) {
                    if (dayGrid[selectedRow][i] != 0) {
                        this.selectedColumn = i;
                        break;
                    }
                }
            }
            if (selectedRow == 1 && dayGrid[selectedRow][this.selectedColumn] == 0) {
                for (int i = 1; i <= 7; i++) {
                    if (dayGrid[selectedRow][i] != 0) {
                        this.selectedColumn = i;
                        break;
                    }
                }
            }
            // No break, so moving right past the last day in row 5 leaves the selection on that
            // day.
            if (selectedRow == 5 && dayGrid[selectedRow][this.selectedColumn] == 0) {
                for (int i = 1; i <= 7; i++) {
                    if (dayGrid[selectedRow][i] != 0) {
                        this.selectedColumn = i;
                    }
                }
            } 
        }
    }

    /**
     * keyRepeated forwards here too, so a held key repeats the same action.
     */
    public final void keyPressed(int keyCode) {
        // While the menu is open, up and down only switch between the two entries; item 0 is
        // help and item 1 is about.
        if (keyCode == keyUp && menuOpen) {
            menuItem = 0;
        } else if (keyCode == keyDown && menuOpen) {
            menuItem = 1;
        } else if ((keyCode == keySelect || keyCode == keyMenu) && menuOpen) {
            if (this.menuItem == 1) {
                this.menuOpen = false;
                this.infoShown = true;
            }
            // Item 0 sets both infoShown and helpShown, which makes paint show the help details
            // panel instead of the about banner.
            if (this.menuItem == 0) {
                this.menuOpen = false;
                this.infoShown = true;
                this.helpShown = true;
            }
        } else if (keyCode == keyMenu && !this.infoShown) {
            // Menu key opens the menu only while no overlay is shown.
            if (this.menuOpen == false) {
                this.menuOpen = true;
            }
        } else if (keyCode == keyBack && (this.infoShown || this.helpShown || this.menuOpen)) {
            // Back closes whichever overlay or menu is open; the app exits only through the last
            // branch, when nothing is open.
            if (this.infoShown) {
                this.infoShown = false;
            }
            this.helpShown = false;
            this.menuOpen = false;
        } else if (keyCode == keyRight && this.selectedColumn < 7 && !this.infoShown && !menuOpen) {
            // move selection to the next day
            this.selectedColumn++;
            adjustSelection(1);
        } else if (keyCode == keyRight && this.selectedColumn == 7 && selectedRow < 5 && !this.infoShown && !menuOpen) {
            // Right from column 7 wraps to column 1 of the next row.
            this.selectedColumn = 1;
            selectedRow++;
            adjustSelection(1);
        } else if (keyCode == keyLeft && this.selectedColumn > 1 && !this.infoShown && !menuOpen) {
            // move selection to the previous day
            this.selectedColumn--;
            adjustSelection(1);
        } else if (keyCode == keyLeft && this.selectedColumn == 1 && selectedRow > 1 && !this.infoShown && !menuOpen) {
            // Left from column 1 wraps to column 7 of the row above.
            this.selectedColumn = 7;
            selectedRow--;
            adjustSelection(1);
        } else if (keyCode == keyDown && selectedRow < 5 && !this.infoShown && !menuOpen) {
            // move selection to the next week
            selectedRow++;
            adjustSelection(0);
        } else if (keyCode == keyUp && selectedRow > 1 && !this.infoShown && !menuOpen) {
            // move selection to the previous week
            selectedRow--;
            adjustSelection(0);
        } else if (keyCode == keyDown && selectedRow == 5 && !this.infoShown && !menuOpen) {
            // Past month 12 below Bangla year 1421, monthIndex becomes 0 so that
            // setMonth(monthIndex + 1) below lands on month 1. TranslateCalendar for the next year
            // updates banglaYear and month 11's length before displayYear moves.
            if (app.banglaYear < 1421 && monthIndex == 12) {
                monthIndex = 0;
                app.TranslateCalendar(app.displayYear + 1);
                app.displayYear++;
            }
            if (app.banglaYear == 1421 && monthIndex == 12) {
                // Month 12 of 1421 is the last reachable month, so it is set again: (29 -
                // endColumn) % 7 recovers day 1's column from day 30's column, e.g. endColumn 3
                // gives 7 - 5 = 2, and endColumn 0 gives 7 - 1 = 6.
                endColumn = 7 - -1 * (endColumn - 29) % 7;
                selectedRow = 5;
                setMonth(12, endColumn);
                if(selectedColumn < endColumn){       //boundary condition
                    selectedColumn = endColumn;
                }
            } else {
                selectedRow = 1;
                // The next month's day 1 falls one column right of this month's last day;
                // endColumn 0, meaning column 7, gives column 1.
                setMonth(monthIndex + 1, endColumn + 1);
                // Columns left of the new day 1 are empty, so such a selection moves onto day 1.
                if(selectedColumn <= endColumn)        //boundary condition
                    selectedColumn = endColumn + 1;
            }
        } else if (keyCode == keyUp && selectedRow == 1 && !this.infoShown && !menuOpen) {

            // Paging back never reaches a year below 1419.
            if (app.banglaYear > 1418) {
                if (monthIndex == 1 && app.banglaYear > 1419) {
                    // The column is adjusted before setMonth, because setMonth overwrites
                    // prevMonthColumn and lastColumn with the new month's values.
                    int temp = selectedColumn;


                    if (selectedColumn >= prevMonthColumn) {
                        // A column at or right of prevMonthColumn is replaced by lastColumn - 1,
                        // both taken from the month being left.
                        selectedColumn = (lastColumn - 1);
                    }
                    if (selectedColumn == -1) {
                        selectedColumn = temp;
                    }

                    // 13 makes the shared setMonth(monthIndex - 1) call land on month 12;
                    // TranslateCalendar gets the previous year before displayYear is decremented.
                    monthIndex = 13;
                    app.TranslateCalendar(app.displayYear - 1);
                    app.displayYear--;
                    selectedRow = 5;
                    setMonth(monthIndex - 1, prevMonthColumn);
                }
                else if (monthIndex == 1 && app.banglaYear == 1419) {
                    // Month 1 of 1419 is the earliest reachable month; it is set again with
                    // lastColumn as its first weekday and the selection stays on row 1.
                    monthIndex = 1;
                    app.TranslateCalendar(app.displayYear);
                    prevMonthColumn = lastColumn;
                    selectedRow = 1;

                    setMonth(monthIndex, prevMonthColumn);
                } else {
                    int temp = selectedColumn;


                    if (selectedColumn >= prevMonthColumn) {
                        selectedColumn = (lastColumn - 1);
                    }
                    if (selectedColumn == -1) {
                        selectedColumn = temp;
                    }
                    // Going back within the same year, the previous month's first weekday is
                    // prevMonthColumn from the last setMonth.
                    setMonth(monthIndex - 1, prevMonthColumn);
                    selectedRow = 5;
                }
            }

        } else if (keyCode == keyBack && !this.infoShown && !menuOpen) {
            // Back with nothing open ends the app.
            app.destroyApp(true);
        }
        // Every key press ends with a repaint, which also recomputes endColumn and dayGrid for the
        // month now set.
        this.repaint();
    }

    public final void keyRepeated(int keyCode) {
        keyPressed(keyCode);
    }

    public final void setMonth(int month, int firstWeekday) {
        int lastFW = firstWeekday;
        // lastColumn matches firstWeekday except that 1 becomes 7.
        if (firstWeekday == 1) {
            lastFW = 7;
        }
        lastColumn = lastFW;

        // Cleared so that cells left over from the previous month don't count as filled; the next
        // paint fills the grid again.
        for (int r = 0; r <= 5; r++) {
            for (int c = 0; c <= 7; c++) {
                dayGrid[r][c] = 0;
            }
        }

        // Indexed by the month number 1 to 12; entry 11 reflects the year last passed to
        // TranslateCalendar.
        daysInMonth = app.assets.daysInMonth[month];
        monthIndex = month;
        firstWeekDay = firstWeekday;

        if (monthIndex >= 2 && monthIndex <= 6) {
            // Works back from this month's first weekday: months 1 to 5 are taken as 31 days,
            // which shift the weekday by 3, and the others as 30, which shift it by 2. Example:
            // month 2 starting in column 1 gives 7 - 30 % 7 = 5, and day 1 in column 5 plus 31
            // days lands on column 1.
            prevMonthColumn = 7 - -1 * (firstWeekday - 31) % 7;
        } else {
            // Example: month 7 starting in column 1 gives 7 - 29 % 7 = 6, and 30 days from column
            // 6 end in column 7, so the next month starts in column 1.
            prevMonthColumn = 7 - -1 * (firstWeekday - 30) % 7;
        }
    }
}
