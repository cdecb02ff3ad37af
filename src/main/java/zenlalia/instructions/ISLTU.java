/*
 * An unsigned set-less-than between two registers. In the ID stage it only calls partID. In the WB
 * stage it compares the get32 values of shadow[1] and shadow[2] as unsigned 32-bit numbers. It
 * writes 1 or 0 into shadow[0] and then copies the result to params[0].
 */
package zenlalia.instructions;

import zenlalia.Instruction;
import zenlalia.MemoryException;
import zenlalia.asm.Parse;
import zenlalia.asm.Parser;
import zenlalia.asm.ParserException;
import zenlalia.core.registers.Register;
import zenlalia.core.registers.RegisterSet;

public class ISLTU
extends Instruction
{
    public ISLTU(RegisterSet r1, RegisterSet r2, RegisterSet r3)
    {
        super(new Parse[]{r1, r2, r3});
    }
    
    protected ISLTU(Object[] params)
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
            // Masking with 0xFFFFFFFFL widens each side to long and reads its low 32 bits as
            // unsigned. So -1 becomes 4294967295, and -1 against 1 gives 0, where ISLT would give
            // 1.
            r1.set32((r2.get32() & 0xFFFFFFFFL) < (r3.get32() & 0xFFFFFFFFL) ? 1 : 0);
            ((Register) params[0]).set32(r1.get32());
            return;
        }
    }
    
    public ISLTU parse(Parser parser)
    throws ParserException, MemoryException
    {
        return new ISLTU((Object[]) super.parse(parser));
    }
}
