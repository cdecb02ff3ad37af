/*
 * Reports a data-memory error with a localised, multi-line message that includes the offending
 * address and the valid range 0 to memory size minus one. The first constructor covers an access
 * outside memory and also reports the transfer count; the second covers a repeated write to one
 * address and leaves that count at 0.
 */
package zenlalia;

import zenlalia.core.memory.DataMemory;
import zenlalia.gui.Localisation;

public class MemoryException extends Exception {

    int index;
    int zarovnani;
    DataMemory mem;

    public MemoryException(int index, int zarovnani, DataMemory mem) {
        super('\n' + Localisation.getString("memoryAttemptToAccessDataAddress")
                + " (" + index + ")\n"
                + Localisation.getString("memoryTransferDataCount")
                + " (" + zarovnani + ")\n"
                + Localisation.getString("memoryRange")
                + " (0 - " + (mem.getSize() - 1) + ")");
        this.index = index;
        this.mem = mem;
        this.zarovnani = zarovnani;
    }

    public MemoryException(int index, DataMemory mem) {
        super('\n' + Localisation.getString("memoryAttemptToMultipleSavingDataAddress")
                + " (" + index + ")\n"
                + Localisation.getString("memoryRange")
                + " (0 - " + (mem.getSize() - 1) + ")");
        this.index = index;
        this.mem = mem;
    }

    public int getIndex() {
        return index;
    }

    public DataMemory getMemory() {
        return mem;
    }
}
