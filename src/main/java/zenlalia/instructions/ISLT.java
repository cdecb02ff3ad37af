/*
 * A signed set-less-than between two registers. In the ID stage it only calls partID. In the WB
 * stage it writes 1 when the get32 value of shadow[1] is below that of shadow[2], and 0 otherwise.
 * The result goes first into shadow[0] and then into params[0].
 */
package zenlalia.instructions;

import zenlalia.Instruction;
import zenlalia.MemoryException;
import zenlalia.asm.Parse;
import zenlalia.asm.Parser;
import zenlalia.asm.ParserException;
import zenlalia.core.registers.Register;
import zenlalia.core.registers.RegisterSet;

public class ISLT
extends Instruction
{
    public ISLT(RegisterSet r1, RegisterSet r2, RegisterSet r3)
    {
        super(new Parse[]{r1, r2, r3});
    }
    
    protected ISLT(Object[] params)
    {
        super(params);
    }
    
    public void execute(String part)
    {
        if (part == "ID")
        {
            partID();
            return;
        }
        
        if (part == "WB")
        {
            Register r1 = (Register) shadow[0];
            Register r2 = (Register) shadow[1];
            Register r3 = (Register) shadow[2];
            // Compares the raw get32 values, so a negative value stays below a positive one; -1
            // against 1 gives 1. The flag is then copied from shadow[0] into params[0].
            r1.set32(r2.get32() < r3.get32() ? 1 : 0);
            ((Register) params[0]).set32(r1.get32());
            return;
        }
    }
    
    public ISLT parse(Parser parser)
    throws ParserException, MemoryException
    {
        return new ISLT((Object[]) super.parse(parser));
    }
}
