/*
 * Mutable holder pairing a date string with a step count kept as a string; both stay null after
 * the no-arg constructor.
 */
package app.step

class StepEntity {
    var curDate: String? = null
    var steps: String? = null

    constructor()
    constructor(curDate: String, steps: String) {
        this.curDate = curDate
        this.steps = steps
    }

    override fun toString(): String {
        return "StepEntity{" +
                "curDate='" + curDate + '\'' +
                ", steps=" + steps +
                '}'
    }
}
