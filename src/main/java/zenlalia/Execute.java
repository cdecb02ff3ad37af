package zenlalia;

/**
 * Runs one pipeline stage, named by part (e.g. "ID", "EX", "MEM", "WB"), of an instruction.
 */
public interface Execute {

    void execute(String part) throws MemoryException;
}
