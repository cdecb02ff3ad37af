/*
 * An unsigned set-not-equal between two registers. In the ID stage it only calls partID. In the WB
 * stage it masks the get32 values of shadow[1] and shadow[2] to their low 32 bits. It writes 1
 * into shadow[0] if the masked values differ and 0 otherwise, then copies that flag into
 * params[0].
 */
package zenlalia.instructions;

import zenlalia.Instruction;
import zenlalia.MemoryException;
import zenlalia.asm.Parse;
import zenlalia.asm.Parser;
import zenlalia.asm.ParserException;
import zenlalia.core.registers.Register;
import zenlalia.core.registers.RegisterSet;

public class ISNEU
extends Instruction
{
    public ISNEU(RegisterSet r1, RegisterSet r2, RegisterSet r3)
    {
        super(new Parse[]{r1, r2, r3});
    }
    
    protected ISNEU(Object[] params)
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
            // Only the low 32 bits of each side take part, read as unsigned, so bits above bit 31
            // cannot make two values unequal. For example, -1 against 4294967295 gives 0.
            r1.set32((r2.get32() & 0xFFFFFFFFL) != (r3.get32() & 0xFFFFFFFFL) ? 1 : 0);
            ((Register) params[0]).set32(r1.get32());
            return;
        }
    }
    
    public ISNEU parse(Parser parser)
    throws ParserException, MemoryException
    {
        return new ISNEU((Object[]) super.parse(parser));
    }
}
