/*
 * Five fixed modes, each an id with active and hidden flags; MODES lists them so that MODES[id] is
 * the mode with that id. Only the deprecated MODE_1 is hidden.
 */
package levels;

public class Mode {
    public final static Mode MODE_0 = new Mode(0, true, false);
    @Deprecated
    public final static Mode MODE_1 = new Mode(1, true, true);
    public final static Mode MODE_2 = new Mode(2, false, false);
    public final static Mode MODE_3 = new Mode(3, true, false);
    public final static Mode MODE_4 = new Mode(4, true, false);
    public final static Mode[] MODES = {
            MODE_0, MODE_1, MODE_2, MODE_3, MODE_4
    };

    public final int id;
    public final boolean active;
    public final boolean hidden;

    public Mode(int id, boolean active, boolean hidden) {
        this.id = id;
        this.active = active;
        this.hidden = hidden;
    }
}
