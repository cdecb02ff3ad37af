/*
 * An arithmetic right shift by a register amount. In the ID stage it only calls partID. In the WB
 * stage it shifts the get32 value of shadow[1] right by the get32 value of shadow[2] and writes
 * the result to the register in params[0].
 */
package zenlalia.instructions;

import zenlalia.Instruction;
import zenlalia.MemoryException;
import zenlalia.asm.Parse;
import zenlalia.asm.Parser;
import zenlalia.asm.ParserException;
import zenlalia.core.registers.Register;
import zenlalia.core.registers.RegisterSet;

public class ISRA
extends Instruction
{
    public ISRA(RegisterSet r1, RegisterSet r2, RegisterSet r3)
    {
        super(new Parse[]{r1, r2, r3});
    }
    
    protected ISRA(Object[] params)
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
        
        // The >> operator copies the sign bit in from the left, so -8 shifted by 1 gives -4 and 16
        // shifted by 2 gives 4. Java uses only the low bits of the count.
        if (part == "WB")
        {
            ((Register) params[0]).set32(((Register) shadow[1]).get32() >> ((Register) shadow[2]).get32());
            return;
        }
    }
    
    public ISRA parse(Parser parser)
    throws ParserException, MemoryException
    {
        return new ISRA((Object[]) super.parse(parser));
    }
}
