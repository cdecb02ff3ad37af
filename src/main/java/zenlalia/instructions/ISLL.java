/*
 * Shifts a register left by another register's amount. In the ID stage it only calls partID. In
 * the WB stage it shifts the get32 value of shadow[1] left by the get32 value of shadow[2] and
 * writes the result to the register in params[0].
 */
package zenlalia.instructions;

import zenlalia.Instruction;
import zenlalia.MemoryException;
import zenlalia.asm.Parse;
import zenlalia.asm.Parser;
import zenlalia.asm.ParserException;
import zenlalia.core.registers.Register;
import zenlalia.core.registers.RegisterSet;

public class ISLL
extends Instruction
{
    public ISLL(RegisterSet r1, RegisterSet r2, RegisterSet r3)
    {
        super(new Parse[]{r1, r2, r3});
    }
    
    protected ISLL(Object[] params)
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
        
        // For example, 1 shifted by 3 gives 8. Java uses only the low bits of the shift count, so
        // oversized counts wrap rather than clearing the value.
        if (part == "WB")
        {
            ((Register) params[0]).set32(((Register) shadow[1]).get32() << ((Register) shadow[2]).get32());
            return;
        }
    }
    
    public ISLL parse(Parser parser)
    throws ParserException, MemoryException
    {
        return new ISLL((Object[]) super.parse(parser));
    }
}
