// Stand-in for androidx.work.impl.model.SystemIdInfo (renamed): the system job id given to a work spec generation.
package app.render;

public final class SystemIdInfo {
    public final int generation;
    public final int systemId;
    public final String workSpecId;

    /**
     * Accepts a null workSpecId, which WorkManager's class rejects at construction; hashCode then
     * throws.
     */
    public SystemIdInfo(int generation, int systemId, String workSpecId) {
        this.generation = generation;
        this.systemId = systemId;
        this.workSpecId = workSpecId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SystemIdInfo)) {
            return false;
        }
        SystemIdInfo info = (SystemIdInfo) other;
        return this.generation == info.generation && this.systemId == info.systemId && this.workSpecId.equals(info.workSpecId);
    }

    @Override
    public int hashCode() {
        return (this.workSpecId.hashCode() * 31 + this.generation) * 31 + this.systemId;
    }

    @Override
    public String toString() {
        return "SystemIdInfo(workSpecId=" + this.workSpecId + ", generation=" + this.generation + ", systemId=" + this.systemId + ')';
    }
}
