/*
 * Pairs a mutable string id with an integer state code, giving them value equality, a hash and a
 * readable form that names the state.
 */
package app.render;

public final class IdAndState {
    public String id;
    public int state;

    @Override
    public final boolean equals(final Object o) {
        // Ids are compared null-safely, so two instances with null ids and the same state are
        // equal.
        return this == o || (o instanceof IdAndState && NullSafe.areEqual(id, ((IdAndState)o).id) && state == ((IdAndState)o).state);
    }

    @Override
    public final int hashCode() {
        // Unlike equals, this calls hashCode on id directly, so it needs a non-null id.
        final int idHash = this.id.hashCode() * 31;
        return MathUtils.ordinalHash(this.state) + idHash;
    }

    @Override
    public final String toString() {
        final String id = this.id;
        final int state = this.state;
        // This starting value is also the name for state 4, whose case leaves s unchanged; codes
        // outside 1 to 6, such as 0, print as null.
        String s = "FAILED";
        switch (state) {
            default: {
                s = "null";
                break;
            }
            case 6: {
                s = "CANCELLED";
                break;
            }
            case 5: {
                s = "BLOCKED";
                break;
            }
            case 4: {
                s = s;
                break;
            }
            case 3: {
                s = "SUCCEEDED";
                break;
            }
            case 2: {
                s = "RUNNING";
                break;
            }
            case 1: {
                s = "ENQUEUED";
                break;
            }
        }
        return "IdAndState(id=" + id + ", state=" + s + ')';
    }
}
