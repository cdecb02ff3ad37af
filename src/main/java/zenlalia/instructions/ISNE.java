/*
 * A signed set-not-equal between two registers. In the ID stage it only calls partID. In the WB
 * stage it writes 1 into shadow[0] when the get32 values of shadow[1] and shadow[2] differ, and 0
 * when they match. That flag is then copied into the register in params[0].
 */
package zenlalia.instructions;

import zenlalia.Instruction;
import zenlalia.MemoryException;
import zenlalia.asm.Parse;
import zenlalia.asm.Parser;
import zenlalia.asm.ParserException;
import zenlalia.core.registers.Register;
import zenlalia.core.registers.RegisterSet;

public class ISNE
extends Instruction
{
    public ISNE(RegisterSet r1, RegisterSet r2, RegisterSet r3)
    {
        super(new Parse[]{r1, r2, r3});
    }
    
    protected ISNE(Object[] params)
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
            // For example, 7 against 7 gives 0, and 7 against -7 gives 1. The result is then
            // mirrored into params[0].
            r1.set32(r2.get32() != r3.get32() ? 1 : 0);
            ((Register) params[0]).set32(r1.get32());
            return;
        }
    }
    
    public ISNE parse(Parser parser)
    throws ParserException, MemoryException
    {
        return new ISNE((Object[]) super.parse(parser));
    }
}
