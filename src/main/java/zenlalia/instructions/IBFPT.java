/*
 * A conditional branch taken when the floating-point status is nonzero. During the ID stage it
 * calls partID, then reads fpsr from register set V. If fpsr is nonzero, it loads the address of
 * the Label in shadow[0] into pc. This mirrors IBFPF, so a compare such as IEqF followed by this
 * branch jumps exactly when the compare wrote 1.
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

public class IBFPT
extends Instruction
{
    public IBFPT(ParseCodeAddress ca)
    {
        super(new Parse[]{ca});
    }
    
    protected IBFPT(Object[] params)
    {
        super(params);
    }
    
    public void execute(String part)
    {
        if (part == "ID")
        {
            partID();
            // When fpsr is zero the branch falls through and pc is left unchanged.
            if (AllRegisterSets.getSingleton().getRegisterSet("V").getRegister("fpsr").getValue() != 0)
            {
                Register pc = AllRegisterSets.getSingleton().getRegisterSet("V").getRegister("pc");
                
                Label lab = (Label) shadow[0];
                pc.set32(lab.getAddress());
            }
        }
    }
    
    public IBFPT parse(Parser parser)
    throws ParserException, MemoryException
    {
        return new IBFPT((Object[]) super.parse(parser));
    }
}
