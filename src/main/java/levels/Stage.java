/*
 * Twelve fixed stages; STAGES is indexed by rank except for STAGE_10_ALT, which shares rank 10 but
 * sits at index 11.
 */
package levels;

public class Stage {
    public final static Stage STAGE_0 = new Stage(0, false);
    public final static Stage STAGE_1 = new Stage(1, true);
    public final static Stage STAGE_2 = new Stage(2, false);
    public final static Stage STAGE_3 = new Stage(3, true);
    public final static Stage STAGE_4 = new Stage(4, false);
    public final static Stage STAGE_5 = new Stage(5, true);
    public final static Stage STAGE_6 = new Stage(6, false);
    public final static Stage STAGE_7 = new Stage(7, true);
    public final static Stage STAGE_8 = new Stage(8, false);
    public final static Stage STAGE_9 = new Stage(9, true);
    public final static Stage STAGE_10 = new Stage(10, false);
    public final static Stage STAGE_10_ALT = new Stage(10, true);
    public final static Stage[] STAGES = {
            STAGE_0, STAGE_1, STAGE_2, STAGE_3, STAGE_4, STAGE_5, STAGE_6, STAGE_7, STAGE_8, STAGE_9, STAGE_10, STAGE_10_ALT
    };

    public final int rank;
    public final boolean hasNext;

    public Stage(int rank, boolean hasNext) {
        this.rank = rank;
        this.hasNext = hasNext;
    }

    public Stage next() {
        // Stages with hasNext return themselves; the others step one index up, so STAGE_10 yields
        // STAGE_10_ALT.
        return hasNext ? this : STAGES[rank + 1];
    }

    public Stage previous() {
        // Only hasNext stages move back; STAGE_10_ALT lands on STAGE_0 because STAGES[9] also has
        // hasNext.
        return hasNext ? (STAGES[rank - 1].hasNext ? STAGE_0 : STAGES[rank - 1]) : this;
    }

    public boolean isAtMost(levels.Stage other) {
        // && binds tighter than ||, so equal ranks pass only for stages without hasNext or for
        // STAGE_9: STAGE_10 is at most STAGE_10_ALT, not the reverse.
        return rank < other.rank || (!hasNext || STAGE_9 == this) && rank == other.rank;
    }
}
