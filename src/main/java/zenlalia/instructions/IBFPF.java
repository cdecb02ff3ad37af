/*
 * A conditional branch taken when the floating-point status is zero. During the ID stage it calls
 * partID, then reads fpsr from register set V. If fpsr is zero, it loads the address of the Label
 * in shadow[0] into pc. The floating-point compare instructions write fpsr in their WB stage.
 * Other stages do nothing here.
 */
package zenlalia.instructions;

import zenlalia.Instruction;
import zenlalia.Label;
import zenlalia.MemoryException;
import zenlalia.asm.Parse;
import zenlalia.asm.ParseCodeAddress;
import zenlalia.asm.Parser;
import zenlalia.asm.ParserException;
import zenlalia.core.AllRegisterSets;
import zenlalia.core.registers.Register;

public class IBFPF
extends Instruction
{
    public IBFPF(ParseCodeAddress ca)
    {
        super(new Parse[]{ca});
    }
    
    protected IBFPF(Object[] params)
    {
        super(params);
    }
    
    public void execute(String part)
    {
        if (part == "ID")
        {
            partID();
            // When fpsr is nonzero the branch falls through and pc keeps whatever value it already
            // had.
            if (AllRegisterSets.getSingleton().getRegisterSet("V").getRegister("fpsr").getValue() == 0)
            {
                Register pc = AllRegisterSets.getSingleton().getRegisterSet("V").getRegister("pc");
                
                Label lab = (Label) shadow[0];
                pc.set32(lab.getAddress());
            }
        }
    }
    
    /**
     * Builds a new concrete instruction from the operand values that super.parse returns.
     */
    public IBFPF parse(Parser parser)
    throws ParserException, MemoryException
    {
        return new IBFPF((Object[]) super.parse(parser));
    }
}
