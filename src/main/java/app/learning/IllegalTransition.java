/*
 * Records a refused state change as an AppError value: the state it started from and the event
 * that was refused. Both strings go through j_2.e in the constructor and take part in equality,
 * hash and text.
 */
package app.learning;

import d2.j_2;


public final class IllegalTransition implements AppError {
    public final String from;
    public final String event;

    public IllegalTransition(String from, String event) {
        j_2.e(from, "from");
        j_2.e(event, "event");
        this.from = from;
        this.event = event;
    }

    @Override  // java.lang.Object
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof IllegalTransition)) {
            return false;
        }
        if(!j_2.a(this.from, ((IllegalTransition)other).from)) {
            return false;
        }
        return j_2.a(this.event, ((IllegalTransition)other).event);
    }

    @Override  // java.lang.Object
    public int hashCode() {
        // Multiplying from by 31 keeps swapped pairs apart: from "a", event "b" gives 98 + 31*97 =
        // 3105, while from "b", event "a" gives 97 + 31*98 = 3135.
        return this.event.hashCode() + this.from.hashCode() * 0x1F;
    }

    @Override  // java.lang.Object
    public String toString() {
        return "IllegalTransition(from=" + this.from + ", event=" + this.event + ")";
    }
}
